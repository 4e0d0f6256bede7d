/* Description: This class is Packet class that holds the data of a packet
   				passed through the system*/


public class Packet {
	int num;		//it is the packet no.
	int proc_Time;		//CPU usage time of the packet
	/**
	 * Also the packet type: 1, 2 or 3 selects which task range the firewall routes it to.
	 */
	int copy;		//Number of copies a packet has
	int taskNum;	//Task num that contains this packet
	/**
	 * Index into the reply queue array where the compute node puts its answer.
	 */
	int taskQueueNum;
	String replyMsg;	//Message from CompNode (YES/NO)
	/**
	 * Empty for data packets; the string "End of Experiment" marks the end of the stream and is
	 * compared exactly.
	 */
	String msg;		//Message from PktGen(end of experiment)
	/**
	 * Times are from System.currentTimeMillis, so response time is in milliseconds.
	 */
	long startTime;
	long endTime;
		
	public Packet(int copy, int num, int proc_Time) {
		this.copy = copy;
		this.num = num;
		this.proc_Time = proc_Time;
		startTime = 0;
		endTime = 0;
		msg = "";
		replyMsg= "";		
	}
	public Packet(){
		startTime = 0;
		endTime = 0;
		msg = "";
		replyMsg = "";
	}
	//for Num- packet Identifier
	//*************************************************************************************
	public void setNum(int num) {
		this.num = num;
	}
	public int getNum() {
		return num;
	}
	//for Proc_Time
	//Time required for processing the Packet
	//*************************************************************************************	
	public void setProc_Time(int proc_Time) {
		this.proc_Time = proc_Time;
	}
	public int getProc_Time() {
		return proc_Time;
	}
	//for Copy
	//*************************************************************************************
	public void setCopy(int copy) {
		this.copy = copy;
	}
	public int getCopy() {
		return copy;
	}
	//for replyMsg
	//Msg is set by CompNode
	//*************************************************************************************
	public void setReplyMsg(String replyMsg) {
		this.replyMsg = replyMsg;
	}
	public String getReplyMsg(){
		return replyMsg;
	}
	//for TaskNum
	//Task Num
	//*************************************************************************************
	public void setTaskNum(int taskNum) {
		this.taskNum = taskNum;
	}
	public int getTaskNum(){
		return taskNum;
	}
	//for TaskQueueNum
	//*************************************************************************************
	public void setTaskQueueNum(int taskQueueNum) {
		this.taskQueueNum = taskQueueNum;
	}
	public int getTaskQueueNum(){
		return taskQueueNum;
	}
	//for Msg
	//Msg is sent by PktGen as 'End of Experiment'
	//*************************************************************************************
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getMsg(){
		return msg;
	}
	//for StartTime and EndTime
	//StartTime is initialized when the packet leaves Firewall
	//EndTime is initialized when the packet returns from CompNode
	//*************************************************************************************
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public long getStartTime() {
		return startTime;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public long getEndTime() {
		return endTime;
	}
	/**
	 * A packet with no end time reports 0, so it adds nothing to the total response time.
	 */
	public long getRespTime(){
		if(endTime!=0)
		return endTime - startTime;
		else
		return 0;
	}
}
