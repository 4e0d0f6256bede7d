/* Class Task
 * Sends copies of a task to the computing nodes and votes on their replies.
 */
public class Task extends Thread {
	/* Important Queues */
    Queue task_Q;
    /**
     * Packets whose copies pass the vote are put here, and so is the end-of-experiment marker.
     */
    Queue col_Q;
    /**
     * Indexed by node number, so the current node1, node2 and node3 values choose which node
     * receives each copy.
     */
    Queue [] cNode_Q;	// Requests queues for computing nodes
    /**
     * Indexed by the tQueue values rather than by node, so replies keep arriving on the same queue
     * when a node changes.
     */
    Queue [] reply_Q;	// Replies queues from computing nodes

    /**
     * Set to 1, 2 or 3 by the constructor that was used; it picks the switch case in run and so
     * the number of copies sent per packet.
     */
    public int type;
    public int taskNum;

    FaultTable faultTable;

    /**
     * Volatile because the setters are called from another thread while run reads these fields
     * between sending copies.
     */
    volatile int node1; /* nodes employed for various faults, set by the reallocation thread */
    volatile int node2;
    volatile int node3;

    /**
     * A value of -1 marks a slot the chosen constructor leaves unused; only the first type values
     * are ever read in run.
     */
    int tQueue1,tQueue2,tQueue3; // Reply queues used for above nodes.

/* functions to access nodes 1, 2 and 3 assigned to carry-out a task */

    void setNode1(int i){
	    this.node1 = i;
	    }
    void setNode2(int i){
	    this.node2 = i;
	    }
    void setNode3(int i){
	    this.node3 = i;
	    }

    int getNode1(){
	    return this.node1;
	    }
    int getNode2(){
	    return this.node2;
	    }
    int getNode3(){
	    return this.node3;
	    }

    public void exit(){
	    this.stop();
	    }

    /* Constructor for fault class : fault class 1 */
     
    public Task(
	    int taskNum, 
	    Queue col_Q,
	    Queue task_Q,
	    Queue [] reply_Q,
	    Queue [] cNode_Q,
	    int node1,
	    FaultTable faultTable,
	    int tQueue1) 
    {
		this.col_Q = col_Q;
		this.taskNum = taskNum;

		this.node1 = node1;
		// Unused node slots hold -1, and the type 1 case never reads them.
		this.node2 = -1; this.node3 = -1;
		this.type = 1;

		this.task_Q = task_Q;
		this.cNode_Q =cNode_Q;
		this.reply_Q =reply_Q;

		this.faultTable = faultTable;

		this.tQueue1 = tQueue1;
		this.tQueue2 = -1;
		this.tQueue3 = -1;
    }

    /* Constructor for fault class : fault class 2 */

    public Task(
	    int taskNum, 
	    Queue col_Q,
	    Queue task_Q,
	    Queue [] reply_Q,
	    Queue [] cNode_Q,
	    int node1, 
	    int node2,
	    FaultTable faultTable,
	    int tQueue1, int tQueue2) {
	
    		this.col_Q = col_Q;
		this.taskNum = taskNum;

		this.node1 = node1; this.node2 = node2; this.node3 = -1;
		this.type = 2;

		this.task_Q = task_Q;
		this.cNode_Q =cNode_Q;
		this.reply_Q =reply_Q;

		this.faultTable = faultTable;

		this.tQueue1 = tQueue1;
		this.tQueue2 = tQueue2;
		this.tQueue3 = -1;
    }

    /* Constructor for fault class : fault class 3 */
     
    public Task(
	    int taskNum, 
	    Queue col_Q,
	    Queue task_Q,
	    Queue [] reply_Q,
	    Queue [] cNode_Q,
	    int node1, 
	    int node2, 
	    int node3, 
	    FaultTable faultTable,
	    int tQueue1, int tQueue2, int tQueue3) {
    
    		this.col_Q = col_Q;
		this.taskNum = taskNum;

		this.node1 = node1; this.node2 = node2; this.node3 = node3;
		this.type = 3;

		this.task_Q = task_Q;
		this.cNode_Q =cNode_Q;
		this.reply_Q =reply_Q;

		this.faultTable = faultTable;

		this.tQueue1 = tQueue1;
		this.tQueue2 = tQueue2;
		this.tQueue3 = tQueue3;
    }

    /**
     * Repeatedly takes one packet from task_Q, sends one copy per used node, blocks for each reply
     * and forwards the original packet only if the vote passes; the loop ends only on the end
     * marker.
     */
    public void run(){
		while(true){
	    		Packet p = this.task_Q.get();
	    
			if(p.getMsg().equals("End of Experiment")){
				// The marker is forwarded before breaking so the collector also learns the
				// experiment has ended.
				this.col_Q.put(p); break;
				}
			else{
				boolean reply = false;
				// Copies are fresh packets, so the original p keeps its own fields and only gets
				// an end time if accepted.
				Packet p1 = new Packet(), p2 = new Packet(), p3 = new Packet();
				switch(this.type){
					case 1 :
						p1.setNum(p.getNum()); 
						p1.setCopy(p.getCopy());
						p1.setProc_Time(p.getProc_Time());
						p1.setStartTime(p.getStartTime());
						p1.setTaskNum(this.taskNum);
						p1.setTaskQueueNum(this.tQueue1);
						this.cNode_Q[this.node1].faultInjectorPut(p1);
												
						// Blocks until this node answers; any reply other than "YES" drops the
						// packet without reaching col_Q.
						if(this.reply_Q[this.tQueue1].get().getReplyMsg().equals("YES"))
							reply = true;

						if (reply) {
							p.setEndTime(System.currentTimeMillis());
							this.col_Q.put(p);
							}
						
						break;
				
					case 2 : {
						// The nodes are read once, so a reallocation while the replies are awaited
						// does not charge the new node for the old one's reply.
						int n1 = this.node1, n2 = this.node2;
						p1.setNum(p.getNum()); 
						p1.setCopy(p.getCopy());
						p1.setProc_Time(p.getProc_Time());
						p1.setStartTime(p.getStartTime());
						p1.setTaskNum(this.taskNum);
						p1.setTaskQueueNum(this.tQueue1);
						this.cNode_Q[n1].faultInjectorPut(p1);
						
						p2.setNum(p.getNum()); 
						p2.setCopy(p.getCopy());
						p2.setProc_Time(p.getProc_Time());
						p2.setStartTime(p.getStartTime());
						p2.setTaskNum(this.taskNum);
						p2.setTaskQueueNum(this.tQueue2);
						this.cNode_Q[n2].faultInjectorPut(p2);
						
						// Both gets block in order, so a missing reply on tQueue1 also stalls
						// reading tQueue2.
						String reply1 = this.reply_Q[this.tQueue1].get().getReplyMsg();
						String reply2 = this.reply_Q[this.tQueue2].get().getReplyMsg();
						
						// Two copies accept only when both say YES.
						if(reply1.equals("YES") && reply2.equals("YES")) reply = true;
						
						if (reply) {
							p.setEndTime(System.currentTimeMillis());
							this.col_Q.put(p);
							}
						
						// With two differing replies there is no majority, so both nodes are
						// charged 1 in the fault table.
						if(!reply1.equals(reply2)) {
							this.faultTable.addValue(n1,1);
							this.faultTable.addValue(n2,1);
							}
						
						break;
						}
	
					case 3 : {
						// Same single read of the nodes as in case 2, so fault charges go to the
						// nodes that actually got the copies.
						int n1 = this.node1, n2 = this.node2, n3 = this.node3;
						p1.setNum(p.getNum()); 
						p1.setCopy(p.getCopy());
						p1.setProc_Time(p.getProc_Time());
						p1.setStartTime(p.getStartTime());
						p1.setTaskNum(this.taskNum);
						p1.setTaskQueueNum(this.tQueue1);
						this.cNode_Q[n1].faultInjectorPut(p1);
						
						p2.setNum(p.getNum()); 
						p2.setCopy(p.getCopy());
						p2.setProc_Time(p.getProc_Time());
						p2.setStartTime(p.getStartTime());
						p2.setTaskNum(this.taskNum);
						p2.setTaskQueueNum(this.tQueue2);
						this.cNode_Q[n2].faultInjectorPut(p2);

						p3.setNum(p.getNum()); 
						p3.setCopy(p.getCopy());
						p3.setProc_Time(p.getProc_Time());
						p3.setStartTime(p.getStartTime());
						p3.setTaskNum(this.taskNum);
						p3.setTaskQueueNum(this.tQueue3);
						this.cNode_Q[n3].faultInjectorPut(p3);

						String reply1 = this.reply_Q[this.tQueue1].get().getReplyMsg();
						String reply2 = this.reply_Q[this.tQueue2].get().getReplyMsg();
						String reply3 = this.reply_Q[this.tQueue3].get().getReplyMsg();
						
						/* perform majority voting */
						if((reply1.equals("YES") && reply2.equals("YES")) || reply2.equals("YES") && reply3.equals("YES") || reply3.equals("YES") && reply1.equals("YES")) reply = true;
						
						if (reply) {
							p.setEndTime(System.currentTimeMillis());
							this.col_Q.put(p);
							}
						
						// The node whose reply differs from the two matching ones is charged 2;
						// for YES, YES, NO only n3 is charged, and if all three match or all
						// differ nothing is added.
						if (reply1.equals(reply2) && !reply2.equals(reply3)) this.faultTable.addValue(n3,2);
						if (reply2.equals(reply3) && !reply3.equals(reply1)) this.faultTable.addValue(n1,2);
						if (reply3.equals(reply1) && !reply1.equals(reply2)) this.faultTable.addValue(n2,2);
						
						break;
						}

					}
		
		
				}
	    	}
	}
}
