import java.util.Vector;

/* Description: This class is PktCol class that computes the statistics 
				  related to Firewall like total resp time, Avg resp time per packet, no of pkts per sec*/

public class PktCol extends Thread {
	Queue col_Q;
	int noOfTasks;
	FaultTable faultTable;
	boolean done;
	double sec=0;
	double noOfPkts_perSecond=0;
	double avgRespTime=0;
	long totalRespTime=0;
	long date_1, date_2;
  	Packet pkt;
  	Vector list;

	public PktCol(Queue col_Q, int noOfTasks, FaultTable faultTable){
		this.col_Q = col_Q;
		this.noOfTasks = noOfTasks;
		this.faultTable = faultTable;
		done = false;
	}
	
	boolean isDone(){
		return done;
	}
	
	public void exit(){
		stop();
	}
	
	public void run(){
		
	int count = 0;
	list = new Vector();

	date_1 = System.currentTimeMillis();

	// Stops only after every task has sent its end marker; the markers themselves are not kept in
	// the list.
	while(count<noOfTasks){
		pkt = col_Q.get();
		if(pkt.getMsg().equals("End of Experiment")){
			count++;
		}
		else{
			list.add(pkt);
		}
	}

	done = true;		

	}//end of run method
	
	//Statistics
	
	String[] getStats(){
	
   		// Can be called before collection ends; the elapsed time then covers only the time so far.
   		String []stats = new String[5];
   		
   		date_2 = System.currentTimeMillis();
   		//Calc time in secs
   		sec = date_2-date_1;
   		sec= sec/1000.0;
   		//no of packets per second
		noOfPkts_perSecond = list.size()/sec;
   		//avg response time for packets 
   		totalRespTime = 0;
		for(int i=0; i<list.size(); i++){
			Packet pkt = (Packet)list.elementAt(i);
			totalRespTime = totalRespTime + pkt.getRespTime();
		}
		// totalRespTime / list.size() is integer division in milliseconds before the conversion to
		// seconds, e.g. 2500 ms over 2 packets gives 1250 then 1.25; an empty list throws
		// ArithmeticException.
		avgRespTime = totalRespTime/list.size();
		avgRespTime = avgRespTime / 1000.0;
		stats[0] = "No.of pkts collected: "+list.size();
		stats[1] = "No.of secs: "+sec;	
		stats[2] = "No.of pkts per sec: "+noOfPkts_perSecond;
		stats[3] = "Total Response Time: "+totalRespTime;
		stats[4] = "Avg. Response Time: "+avgRespTime;
		return stats;
	}
}
