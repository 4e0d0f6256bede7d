import java.util.Random;

/* Description: This class is PktGen class that generates the packets for the system*/

public class PktGen extends Thread{
	Queue gen_Q;
	int noOfPkts ;
	int t1, t2, t3, n;
	
	
	public PktGen(Queue gen_Q, int noOfPkts, int t1, int t2, int t3, int n){
		this.gen_Q = gen_Q;
		this.noOfPkts = noOfPkts;
		this.t1 = t1;
		this.t2 = t2;
		this.t3 = t3;
		this.n = n;
	}
	
	public void exit(){
		stop();
	}
	
	public void run(){
		
		Random rand = new Random();
		int copy = 0;
		int flag = 0;	//flag=0 - only one type of packets (copy)
				//flag=2 - copy=1 or copy=2
				//flag=3 - copy=1, copy=2 or copy=3
				//flag=-1 - copy=1 or copy=3
				//flag=-2 - copy=2 or copy=3
		//flag=0
		if(n==1 || (n==2 && t2==0) || (n>=3 && t2==0 && t3==0)){
			copy = 1;
		}
		else if((n==2 && t2>0 && t1==0) || (n>=3 && t2>0 && t1==0 && t3==0)){
			copy = 2;
		}
		else if(n>=3 && t3>0 && t1==0 && t2==0){
			copy = 3;
		}
		//flag=2
		else if((n==2 && t1>0 && t2>0) || (n>=3 && t1>0 && t2>0 && t3==0)){
			flag = 2;
		}
		//flag=3
		else if(n>=3 && t1>0 && t2>0 && t3>0){
			flag = 3;
		}
		//flag=-1
		else if(n>=3 && t1>0 && t2==0 && t3>0){
			flag = -1;
		}
		//flag=-2
		else if(n>=3 && t1==0 && t2>0 && t3>0){
			flag = -2;
		}			
		else{
			System.out.println("Report the bug********Missed a condition in pktGen**********");
		}
		
		for(int k=0; k< noOfPkts; k++){
			int pktCopy = 0;
			//flag=0
			if(flag == 0)
				pktCopy = copy;
			//flag=2,3
			else if(flag==2 || flag==3){
				// nextInt(flag)+1 gives 1..flag, so flag 2 gives types 1-2 and flag 3 gives types
				// 1-3.
				pktCopy = rand.nextInt(flag) + 1;
			}
			//flag=-2
			else if(flag == -2){
				// Gives type 2 or 3 with equal chance.
				pktCopy = rand.nextInt(2)+2;
			}
			//flag=-1
			else if(flag == -1){
				int temp = rand.nextInt(2);
				if(temp==0)
					pktCopy=1;
				else
					pktCopy=3;
			}
			else{
			System.out.println("Report the bug********Missed a condition in pktGen in the run**********");
			}
			int i=0;
			
			//Random no.
			i = rand.nextInt(100)+1;
			//Random processing time
			int CPUTime = rand.nextInt(1000)+1;
			//Creating packet object
			
			Packet pkt = new Packet(pktCopy, i, CPUTime);
			//sending the packet to Queue
			gen_Q.put(pkt);
			//incrementing the identifier(no)
			i++;
			try{
  			// Spaces packets by 0 to 99 ms.
  			Thread.sleep((int)(Math.random()*100));
  			}
  			catch(InterruptedException e){}
		}
		// Sent after all packets so the firewall sees it last and can forward it to every task.
		Packet pkt = new Packet();
		pkt.setMsg("End of Experiment");
	  	gen_Q.put(pkt);

	}
}
