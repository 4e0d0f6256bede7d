/*
 * Data Structure to keep track of stated tasks allocated to various nodes
 * General Decision would be made on validity of a copy of a task, during
 * reallocation of tasks onto other nodes during faults.
 */ 

public class TasksAllocated {
	int [] taskNum;
	int [] copy;
	int index;
	
	public TasksAllocated(){
		// Fixed capacity of 100 entries per node; adding more overflows the array.
		taskNum = new int [100];
		copy = new int [100];
		/* Increase size of array if required */
		index = 0;
		}
	
	/* Add a task and copy number to be run on this node */
	synchronized void addTask(int t, int c) {
		 taskNum[index] = t;
		 copy[index] = c;
		 index ++;
		 /* Need to add routines here to check no allocated memory is overwritten */
		 }
		
	/* Removes task and copy number freeing space to accomodate more tasks in future */
	synchronized void removeTask(int t, int c){
		for(int j=0;j<index;j++){
			if(taskNum[j] == t && copy[j] == c){
				// Fills the hole with the last entry, so order is not kept and positions shift
				// after a removal.
				taskNum[j]=taskNum[index-1];
				copy[j]=copy[index-1];
				index--;
				break;
				}
			}
		}
		
	/* Required to determine wheter this node is free, by comparing with Pmax */
	int getIndex(){
		return this.index;
		}
		
	/* Returns the task numbers array */
	synchronized int [] getTaskNums(){
		return this.taskNum;
		}

	/* Returns the copy numbers array */
	synchronized int [] getCopies(){
		return this.copy;
		}

	/**
	 * True when task t appears at least twice on this node, which means two copies of one task
	 * share a node.
	 */
	boolean isViolated(int t){
		int temp = 0;
		
		/* count dupliate number of copies of a particular task
		 * if this is the second copy of this task, then swap its position,
		 * so that this task can be avoided from using this node
		 */
		for(int j=0;j<index;j++){
			if(taskNum[j] == t){
				temp++;
				if(temp==2) return true;
				}
			}
			
		return false;
		}
		
	int getTask(int i){
		return taskNum[i];
		}
	
	void setTask(int i, int task){
		taskNum[i] = task;
		}

	int getCopy(int i){
		return copy[i];
		}
	
	void setCopy(int i, int copyNum){
		copy[i] = copyNum;
		}
	}
