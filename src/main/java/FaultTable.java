/**
 * Keeps a fault count per node and retires a node the first time its count goes above 10. On
 * retirement it clears the working flag, lowers activeNodes and appends the node to inactiveNodes,
 * whose first count entries isInactive scans. For example, adding 4 three times gives 12, and the
 * node is retired once; later additions only raise the count.
 */
public class FaultTable{
	
	int noOfNodes;
	int activeNodes;
	int fTable[];
	int workingNodes[];
	int inactiveNodes[];
	int count;
		
	public FaultTable(int n){
		noOfNodes = n;
		activeNodes = noOfNodes;
		fTable = new int[noOfNodes];
		workingNodes = new int[noOfNodes];
		inactiveNodes = new int[noOfNodes];
		count = 0;
		for(int i=0; i<noOfNodes; i++){
			fTable[i] = 0;
			workingNodes[i]=1;
		}
	}
	
	boolean isInactive(int i){
		int j=0;
		for(j=0; j<count; j++){
			if(inactiveNodes[j]==i)return true;
		}
		return false;
	}
	
	String[] getFaultTable(){
	
		String[] str = new String[noOfNodes];
		int i =0;
		for(i=0; i<noOfNodes; i++){
			str[i] = Integer.toString(fTable[i]);
		}
		return str;
	}
	
	int getActiveNodes(){
		return activeNodes;
	}
	
	int getNoOfNodes(){
		return noOfNodes;
	
	}

	int getFaultValue(int i){
		return fTable[i];	
	}
	
	synchronized void addValue(int i, int inc){
		fTable[i] = fTable[i] + inc;
		if((fTable[i]>10) && !(isInactive(i))){
			workingNodes[i]=0;
			activeNodes--;
			inactiveNodes[count] = i;
			count++;
		}
		
	}
 	
	boolean isWorking(int i){
		if(workingNodes[i]==1)return true;
		else return false;
	}	
}
