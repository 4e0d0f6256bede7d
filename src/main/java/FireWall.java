/*
 * Builds and drives the firewall simulation. run creates the fault table, generator, collector,
 * one CompNode per node and t1+t2+t3 tasks. Tasks of type 1, 2 and 3 get one, two and three node
 * copies, spread round-robin and recorded in tasks_allocated. Once every thread is started, run
 * routes each generated packet to a task of the type given by its copy count, picking the task at
 * random, in rotation, or by shortest queue according to alg. The end marker goes to every task
 * queue, and then run returns. pktCol, faultTable and the node and task arrays exist only after
 * run has begun, so exit, isDone, getStats and getFaultTable need run to have started.
 */
import java.util.Random;

/* Description: This class is FireWall class that maintains all other objects 
                required for the Firewall*/


public class FireWall extends Thread{
	int t1, t2, t3, n ;
	int noOfPkts, alg;
	boolean done;
	
	//object declarations
	FaultTable faultTable;
	CompNode cNode[];
	PktGen pktGen;
	TaskReallocate taskReallocate;
	PktCol pktCol;
	Task tasks[];
	cNodeData tasks_allocated[];

	//Constructor
	public FireWall(int t1, int t2, int t3, int noOfPkts, int n, int alg){
		this.t1 = t1;
		this.t2 = t2;
		this.t3 = t3;
		this.noOfPkts = noOfPkts;
		this.n = n;
		this.alg = alg;
		tasks_allocated = new cNodeData[n];
		done = false;
		int i=0;
		for(i=0; i< n; i++){
		  tasks_allocated[i] = new cNodeData();
		}
	}
		
	public void exit(){
	int i=0;
	pktCol.exit();
	pktGen.exit();
	for(i=0; i<n; i++){
		cNode[i].exit();
	}
	for(i=0; i<t1+t2+t3; i++){
		tasks[i].exit();
	}
	stop();
	}
	
	public void setDone(){
		done = true;
	}
	
	/**
	 * Reports done after setDone, or once the collector has counted all its end markers.
	 */
	boolean isDone(){
		if(done)return true;
		else
		return pktCol.isDone();
	}
	
	cNodeData getcNodeData(int i){
		
		return tasks_allocated[i];
	}
	
	String [] getStats(){
		return pktCol.getStats();
	}
	
	String []getFaultTable(){
		return faultTable.getFaultTable();
	}
	
	public void run(){
	
	Queue gen_Q = new Queue();
	Queue col_Q = new Queue();
	faultTable = new FaultTable(n);
	
	int totalTasks = t1+t2+t3;
	pktGen = new PktGen(gen_Q, noOfPkts, t1, t2, t3, n);
	pktCol = new PktCol(col_Q, totalTasks, faultTable);
	Queue task_Q[] = new Queue[totalTasks];
	// There is one reply queue per copy; for example, t1=2, t2=1 and t3=1 give 2+2+3 = 7 queues.
	Queue reply_Q[] = new Queue[t1+(t2*2)+(t3*3)];
	cNode = new CompNode[n];
	Queue cNode_Q[] = new Queue[n];
	tasks = new Task[totalTasks];
	double noOfTaskQueues = t1+(t2*2)+(t3*3);
	taskReallocate = new TaskReallocate(faultTable, tasks, cNode, tasks_allocated, noOfTaskQueues, n, totalTasks, this, t1, t2, t3);
	
	int i=0;
	int j=0;
	int k=0;
	int l=0;
	
	for(i=0;i<n;i++){
		cNode_Q[i] = new Queue ();
		// Every node shares the whole reply_Q array and picks its entry from each packet's task
		// queue number.
		cNode[i] = new CompNode(cNode_Q[i], reply_Q , i, tasks_allocated, faultTable);
		
	}
	//Allocating T1 tasks round-robin fashion
	for(i=0; i<t1; i++){
		task_Q[k] = new Queue();
		reply_Q[j] = new Queue();
		tasks[k] = new Task(k, col_Q, task_Q[k], reply_Q, cNode_Q, l, faultTable, j);
		tasks_allocated[l].addTask(k, 1);
		k++;
		j++;
		l++;
		l = l%n;
	}
	//Allocating 2 copies for T2 tasks round-robin fashion (l, l+1 mod n)
	for(i=0; i<t2; i++){
		// l is advanced first, so the two copies land on nodes l-1 and l%n; for example, with n=3
		// and l=2 they land on nodes 2 and 0, and the next task starts at node 1.
		l++;
		task_Q[k] = new Queue();
		reply_Q[j] = new Queue();
		j++;
		reply_Q[j] = new Queue();
		tasks[k] = new Task(k, col_Q, task_Q[k], reply_Q, cNode_Q, (l-1), l%n, faultTable, (j-1), j);
		tasks_allocated[(l-1)].addTask(k,1);
		tasks_allocated[l%n].addTask(k,2);
		k++;
		j++;
		l++;
		l = l%n;
	}
	//Allocating 3 copies for T3 tasks (l, l+1 mod n, l+2 mod n)
	for(i=0; i<t3; i++){
		// After two steps, p, m and l%n are three consecutive nodes mod n; for example, with n=4
		// and l=3 they are nodes 3, 0 and 1.
		l++;
		l++;
		int m, p;
		m = (l-1)%n;
		p = (l-2)%n;
		task_Q[k] = new Queue();
		reply_Q[j] = new Queue();
		j++;
		reply_Q[j] = new Queue();
		j++;
		reply_Q[j] = new Queue();
		tasks[k] = new Task(k, col_Q, task_Q[k], reply_Q, cNode_Q, p, m, l%n, faultTable, (j-2), (j-1), j);
		tasks_allocated[p].addTask(k,1);
		tasks_allocated[m].addTask(k,2);
		tasks_allocated[l%n].addTask(k,3);
		k++;
		j++;
		l++;
		l=l%n;
	}

	// Every queue is created before any thread starts, so no producer can put into a missing
	// queue.
	for(i=0; i<n; i++){
		cNode[i].start();
		
	}
	
	//Task starts here
	for(i=0; i<totalTasks; i++){
	  	tasks[i].start();
	  }
	
	pktCol.start();
	pktGen.start();
	taskReallocate.start();
	
	//Algorithm-1
	
	if(alg==1){
				
		Random rand = new Random();
		
		while(true){
			Packet pkt = gen_Q.get();
			
			// The marker is copied to every task queue because the collector waits for totalTasks
			// markers before it reports done.
			if(pkt.getMsg().equals("End of Experiment")){
				for(i=0; i<totalTasks; i++){
	  				task_Q[i].put(pkt);
	  				
	  			}  
	  	
	  			 return;
			}
	
			int val1=0;
		
			// Task indices are grouped by type: 0 to t1-1, then t1 to t1+t2-1, then the rest for
			// type 3.
			int pktType = pkt.getCopy();
		
			switch(pktType){
		
				case 1: 
					val1 = rand.nextInt(t1);
					pkt.setStartTime(System.currentTimeMillis());
					task_Q[val1].put(pkt);
					break;
					
				case 2:
					val1 = rand.nextInt(t2);
					val1 = val1 + t1;
					pkt.setStartTime(System.currentTimeMillis());
					task_Q[val1].put(pkt);
					break;
				
				case 3:
					val1 = rand.nextInt(t3);
					val1 =  val1 + t1 + t2 ;
					pkt.setStartTime(System.currentTimeMillis());
					task_Q[val1].put(pkt);
					break;
			}	
		}
	}

	//Algorithm-2

 	else if(alg==2){

		int t1Num = 0;
		int t2Num = t1;
		int t3Num = t1+t2;

		while(true){
			
			Packet pkt = gen_Q.get();
	
	  		if(pkt.getMsg().equals("End of Experiment")){
	
				for(i=0; i<totalTasks; i++){
	  				task_Q[i].put(pkt);
	  			}  
	  	
	  			return;
			}
			
			//Get the copy num
			int pktType = pkt.getCopy();
			switch(pktType){

				case 1: 
					pkt.setStartTime(System.currentTimeMillis());
					task_Q[t1Num].put(pkt);
					t1Num = t1Num+1;
					t1Num = t1Num%t1;
					break;
					
				case 2:
					pkt.setStartTime(System.currentTimeMillis());
					task_Q[t2Num].put(pkt);
					t2Num = t2Num+1;
					// For example, with t1=2 and t2=3, the cursor visits 2, 3, 4, then 5%5 is 0,
					// so it resets to 2.
					t2Num = t2Num%(t1+t2);
					if(t2Num==0)
					t2Num=t1;
					break;
				
				case 3:
					pkt.setStartTime(System.currentTimeMillis());
					task_Q[t3Num].put(pkt);
	  				t3Num = t3Num+1;
					// This wraps the same way: reaching the total gives 0, which resets the cursor
					// to t1+t2.
					t3Num = t3Num%(t1+t2+t3);
					if(t3Num==0)
					t3Num=t1+t2;	
					break;
			}
	 }
	}
	
	//Algorithm 3

	else if(alg==3){
	
		while(true){
			
			Packet pkt = gen_Q.get();
		
			if(pkt.getMsg().equals("End of Experiment")){
	
				for(i=0; i<totalTasks; i++){
	  				task_Q[i].put(pkt);
	  			}  
	  	
	  			 return;
			}
	
			int val1 = 0;
		
			int pktType = pkt.getCopy();
		
			Random rand = new Random();
		
			switch(pktType){

				case 1: 
					val1 = rand.nextInt(t1);
					// The scan starts from a random task and moves to any task with a strictly
					// shorter queue, so the random start is kept only when it is among the
					// shortest; otherwise the first shortest found wins.
					for(i=0; i<t1; i++){
						if(i!=val1){
							if(task_Q[i].qLength()<task_Q[val1].qLength())
							val1 = i;
						}
					}
					pkt.setStartTime(System.currentTimeMillis());
					task_Q[val1].put(pkt);
				
					break;
					
				case 2:
					val1 = rand.nextInt(t2);
					val1 = val1 + t1;
					for(i=t1; i<t1+t2; i++){
						if(i!=val1){
							if(task_Q[i].qLength()<task_Q[val1].qLength())
							val1 = i;
						}
					}
				
	  				pkt.setStartTime(System.currentTimeMillis());
					task_Q[val1].put(pkt);
					break;
				
				case 3:
					val1 = rand.nextInt(t3);
					val1 =  val1 + (t1 + t2);
					for(i=t1+t2; i<t1+t2+t3; i++){
						if(i!=val1){
							if(task_Q[i].qLength()<task_Q[val1].qLength())
							val1 = i;
						}
					}
					pkt.setStartTime(System.currentTimeMillis());
					task_Q[val1].put(pkt);
					break;
			}
		}
	}
}
}
