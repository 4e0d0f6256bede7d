import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/*
 * Reallocates tasks in the case of detection of a faulty node
 */  

public class TaskReallocate extends Thread implements ActionListener {
	
	FaultTable faultTable;
	Task [] tasks;
	CompNode [] cNodes;

	int Pmin,Pmax,n,noOfTasks,i,index,temp_i,tempIndex;
	int j,k;	

	cNodeData [] tasks_allocated;
	
	double K_;

	int [] inactiveNodes;
	int count,node;
	
	FireWall fw;
	
	int t1,t2,t3;

	public TaskReallocate(FaultTable faultTable,Task [] tasks,
			CompNode [] cNodes, cNodeData [] tasks_allocated, double K,int n,int noOfTasks, FireWall fw,
			int t1, int t2, int t3) {
		super();
		this.faultTable = faultTable;
		this.tasks = tasks;
		this.cNodes = cNodes;
		this.tasks_allocated = tasks_allocated;
		this.n = n;
		this.noOfTasks = noOfTasks;
		this.K_ = K;
		
		this.t1 = t1; this.t2 = t2; this.t3 = t3;
		
		this.fw = fw;
		
		count = 0;
		inactiveNodes = new int[n];

		// Even share of K copies over n nodes; for example K=10 over n=4 gives Pmin=2 and Pmax=3.
		Pmin = (int) Math.floor(K/n);
		Pmax = (int) Math.ceil(K/n);
	}

	public void actionPerformed(ActionEvent e) {}
	
	boolean isInactive(int i){
		// Only the first count entries are filled; the rest of the array is unused.
		for (int j=0;j<count;j++) { if (inactiveNodes[j]==i) return true; };
		return false;
		}
	
	public void exit() { this.stop(); }

	public void run() {
		while(true){
			try{
			// The fault table is polled once a second rather than on each change.
			Thread.sleep(1000);
			} catch(Exception e) { e.printStackTrace(); }
			
				for(int i =0 ; i< this.faultTable.getNoOfNodes(); i++){
					// A node is handled only once, the first time it is seen failing; it is then
					// listed as inactive.
					if(!(this.faultTable.isWorking(i)) && !isInactive(i)) {
						int activeNodes = faultTable.getActiveNodes();
						JFrame frame = new JFrame();
						// Halts when the remaining active nodes cannot hold every copy of a task
						// class. For example, with 2 nodes left, any three-copy task halts the
						// run.
						if (activeNodes == 0 && (t1 > 0 || t2 > 0 || t3 > 0)){
					                fw.setDone(); 
							JOptionPane.showMessageDialog(frame,"Cannot continue with experiment as not enough nodes are available.","Halting the process",JOptionPane.ERROR_MESSAGE);
							exit();
							}
                                                else if (activeNodes == 1 && (t2 > 0 || t3 > 0)){
					                fw.setDone(); 
							JOptionPane.showMessageDialog(frame,"Cannot continue with experiment as not enough nodes are available.","Halting the process",JOptionPane.ERROR_MESSAGE);
							exit();
							}
                                                else if (activeNodes == 2 && t3 > 0){
					                fw.setDone(); 
							JOptionPane.showMessageDialog(frame,"Cannot continue with experiment as not enough nodes are available.","Halting the process",JOptionPane.ERROR_MESSAGE);
							exit();
							}

						// The share is worked out again over the surviving nodes before their load
						// is checked; for example K=10 over 3 nodes gives Pmin=3 and Pmax=4.
						Pmin = (int) Math.floor(K_/activeNodes);
						Pmax = (int) Math.ceil(K_/activeNodes);
						inactiveNodes[count++]=i;
						reallocate(i); 
						}
					}
		    	}
	}

	/**
	 * Returns 0 when no other active node exists, so callers must make sure one is left.
	 */
	int getNodeWithLeastTasks(int node){
		int temp_i=0,f1=0;
		
		for(int i=0;i<n;i++){
			if(!isInactive(i) && i!=node){
				if(f1==0){
					f1++; temp_i = i;
					}
				else {
					if (tasks_allocated[i].getIndex() < tasks_allocated[temp_i].getIndex()){
						temp_i = i;
						}
					}
				}
			}
		
		return temp_i;
	}
	
	/* swap value at true_i in node temp_i with value at j in node i */
	void swap(int true_i, int j, int i, int temp_i){
		int dummyTask=0,dummyCopy=0,dummyTask1=0,dummyCopy1=0;
	
		dummyTask = tasks_allocated[temp_i].getTask(true_i);
		dummyCopy = tasks_allocated[temp_i].getCopy(true_i);

		dummyTask1 = tasks_allocated[i].getTask(j);
		dummyCopy1 = tasks_allocated[i].getCopy(j);

		tasks_allocated[temp_i].setTask(true_i,dummyTask1);	
		tasks_allocated[temp_i].setCopy(true_i,dummyCopy1);	
		tasks_allocated[i].setTask(j,dummyTask);	
		tasks_allocated[i].setCopy(j,dummyCopy);	
		}

	/* swap values in firewall data structures */	
	void swapTasks(int temp_i, int i, int j, int true_i){
		/* move the task at true_i of node temp_i to node i */
	
		tasks_allocated[i].addTask(tasks_allocated[temp_i].getTask(true_i),tasks_allocated[temp_i].getCopy(true_i));
		/* update the node assigned to this copy of the task */
		switch(tasks_allocated[temp_i].getCopy(true_i)){
			case 1 : tasks[tasks_allocated[temp_i].getTask(true_i)].setNode1(i); break;
			case 2 : tasks[tasks_allocated[temp_i].getTask(true_i)].setNode2(i); break;
			case 3 : tasks[tasks_allocated[temp_i].getTask(true_i)].setNode3(i); break;
			}
		tasks_allocated[temp_i].removeTask(tasks_allocated[temp_i].getTask(true_i),tasks_allocated[temp_i].getCopy(true_i));

		/* move the task at j of node i to node temp_i */
		tasks_allocated[temp_i].addTask(tasks_allocated[i].getTask(j),tasks_allocated[i].getCopy(j));
		/* update the node assigned to this copy of the task */
		switch(tasks_allocated[i].getCopy(j)){
			case 1 : tasks[tasks_allocated[i].getTask(j)].setNode1(temp_i); break;
			case 2 : tasks[tasks_allocated[i].getTask(j)].setNode2(temp_i); break;
			case 3 : tasks[tasks_allocated[i].getTask(j)].setNode3(temp_i); break;
		}
		tasks_allocated[i].removeTask(tasks_allocated[i].getTask(j),tasks_allocated[i].getCopy(j));
		}

	/* pos1 -> positions scanned in node1, pos2 -> positions scanned in node2, index2 -> pos of task in node2 */
	boolean violated(int pos1, int pos2, int index2, int node1, int node2){
		int count1 = 0, count2=0;
		/* count number of occurrences of particular task;
		   a task is violated once two occurrences are found on one node */
		
		for(int l=0;l<pos1;l++) {
			if(tasks_allocated[node1].getTask(pos1-1)==tasks_allocated[node1].getTask(l)) count1++;
			if(count1 == 2) return true;
			};
		for(int l=0;l<pos2;l++) {
			if(tasks_allocated[node2].getTask(index2)==tasks_allocated[node2].getTask(l)) count2++;
			if(count2 == 2) return true;
			};
		
		return false;
		}
	
	private void reallocate(int node1) {
		this.node = node1;
		index = tasks_allocated[node].getIndex(); 
		
		for(int i=0;i<tasks_allocated[node].getIndex();i++){
			int leastNode = getNodeWithLeastTasks(node);
			/* check whether this node is free */
			if(!(tasks_allocated[leastNode].getIndex() < Pmax || Pmin==Pmax)) continue;

			/* add task and copy number of task on discarded node to new node */
			int dummyTask = tasks_allocated[node].getTask(i);

			// Moving an entry copies the last entry into slot i and shrinks the list, so i is
			// stepped back to read the entry that moved in.
			addAndRemoveTask(node,leastNode,i); i--;

			/* Already 2 copies of the task (which was on discarded node) exist on new node */
			if(tasks_allocated[leastNode].isViolated(dummyTask)){
				/* 2 copies of this task exist on node leastNode
				 * Swap it with another task on a different node
				 * so that 3 copies exist on different nodes and none
				 * on the same node
				 */ 
				temp_i = tasks_allocated[leastNode].getIndex();
				// The newly added copy sits in the last slot, temp_i-1, of the receiving node.
				int j=0,k=0;
				
				/* Heuristic search for node and data structure
				 * To perform task swap
				*/ 
				for(k=0;k<n;k++) {

				/* Skip inactive nodes and the node that received the task */
				if(isInactive(k) || k==leastNode) continue;

				/* Select another node and search for tasks on this node
				 * which can be swapped
				 */
				tempIndex = tasks_allocated[k].getIndex();

				for(j=0;j<tempIndex;j++){
					/* is switching based on below criteria successful */
					boolean switchVio = false;
					
					/* trial swap, undone below */
					swap(j,temp_i-1,leastNode,k);
			
					/* is this task ok for node1 */
					if(!switchVio) {
						switchVio = 
							tasks_allocated[leastNode].isViolated(tasks_allocated[leastNode].getTask(temp_i-1));	
						}
					
					/* is this task ok for node2 */	
					if(!switchVio){
						switchVio = 
							tasks_allocated[k].isViolated(tasks_allocated[k].getTask(j));	
						}
			
					swap(j,temp_i-1,leastNode,k);
					
					if(!switchVio) {
						/* Swap as no task is violated */	
						swapTasks(leastNode,k,j,temp_i-1);
						// Forces both loops to end after the first exchange that works; if none is
						// found, the duplicate stays.
						k=n; j=tempIndex;
						}
					}
				}
				}
			}
		}
	
	/**
	 * Reads from this.node, not the parameter; the two are only equal because reallocate sets
	 * this.node first.
	 */
	void addAndRemoveTask(int node, int temp_i, int i){
		/* add task and copy number of task on discarded node to new node */
		tasks_allocated[temp_i].addTask(tasks_allocated[this.node].getTask(i),tasks_allocated[this.node].getCopy(i));
		/* update the node assigned to this copy of the task */
		switch(tasks_allocated[this.node].getCopy(i)){
			case 1 : tasks[tasks_allocated[this.node].getTask(i)].setNode1(temp_i); break;
			case 2 : tasks[tasks_allocated[this.node].getTask(i)].setNode2(temp_i); break;
			case 3 : tasks[tasks_allocated[this.node].getTask(i)].setNode3(temp_i); break;
		}
		tasks_allocated[node].removeTask(tasks_allocated[this.node].getTask(i),tasks_allocated[this.node].getCopy(i));
		}
	}
