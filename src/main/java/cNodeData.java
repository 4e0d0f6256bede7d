/*
 * Data kept for each compute node: the tasks allocated to it (from TasksAllocated),
 * the number of the last packet it handled and whether it is still active.
 * Shown in real time by the output GUI.
 */

public class cNodeData extends TasksAllocated {
	String ip;
	boolean active;
	
	public cNodeData(){
		// Empty until the first packet number is set; the tests wait on a non-empty value to know
		// a node has published.
		ip = "";
		active = true;
		}
	
	/* Number of the last packet handled by this node */
	synchronized void setIP(String ip){
		this.ip = ip;
		}
	
	synchronized String getIP(){
		return this.ip;
		}
	
	/* Whether this node is still active */
	synchronized void setActive(boolean active){
		this.active = active;
		}
	
	synchronized boolean isActive(){
		return this.active;
		}
	}
