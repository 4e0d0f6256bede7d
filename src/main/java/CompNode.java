/*
 * Acts as one compute node thread that takes packets from its own queue, answers "NO" when the
 * packet number is a multiple of 10 and "YES" otherwise, and puts each packet on the reply queue
 * named by its task queue number. A Swing timer fires every 500 ms and copies the last packet
 * number and this node's active state from the shared FaultTable into its own slot of
 * tasks_allocated.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/* Description: This class is CompNode class that computes the packet */


public class CompNode extends Thread implements ActionListener{

Queue cNode_Q;
Queue reply_Q[];
int cNodeNum;
int num;
int index;
cNodeData tasks_allocated[];
FaultTable faultTable;
Timer t;

//Constructor of the class
public CompNode(Queue cNode_Q, Queue reply_Q[], int cNodeNum, cNodeData tasks_allocated[], FaultTable faultTable){
		
		this.cNode_Q = cNode_Q ;
		this.cNodeNum = cNodeNum;
		this.reply_Q = reply_Q;
		this.tasks_allocated = tasks_allocated;
		this.faultTable = faultTable;
		t = new Timer(500, this);
		index = 0;
		num=0;
	}

public void actionPerformed(ActionEvent e){
	tasks_allocated[cNodeNum].setIP(Integer.toString(num));
	tasks_allocated[cNodeNum].setActive(!faultTable.isInactive(cNodeNum));
}

public void exit(){
	t.stop();
	stop();
}
	
public void run(){
		
		t.start();
		while(true){
			int replyQNum = 0;
			Packet pkt = cNode_Q.get();
			
			//Getting the values from the packet object
			num = pkt.getNum();
			replyQNum =  pkt.getTaskQueueNum();
		
			try{
  				Thread.sleep(1);
  				}
  			catch(InterruptedException e){}
  				
			// For example, packet 30 gets "NO" and packet 31 gets "YES".
			if(num%10==0){
				pkt.setReplyMsg("NO");
				reply_Q[replyQNum].put(pkt);
				
			}else{
				pkt.setReplyMsg("YES");
				reply_Q[replyQNum].put(pkt);
				
 			}
		}
}//end of run method 

}
