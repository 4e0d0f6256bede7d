import java.util.Random;
import java.util.Vector;

/* Description: creating and handling 'Queue' objects and storing packet in 'Queue' object */


public class Queue {
	Vector list;
	private boolean available ;
	Random rand;
	
	public Queue (){
	 
	list =  new Vector();
	available =  false ;
	rand = new Random();
	
	} // end of the constructor method

	//Length of the queue 
	public synchronized int qLength()
	{
	return list.size();
	}
	
	//Put the packets in queue, occasionally replacing the packet no. with a random one
	public synchronized void faultInjectorPut(Packet pkt){
		
		// About one put in twenty (when k is 1) replaces the packet number with a random one in
		// 1..100.
		int k = rand.nextInt(20);
		if(k==1){
			pkt.setNum(rand.nextInt(100)+1);
		}
		list.add(pkt);
		available = true;
		notifyAll();	
	}
	
	public synchronized void put(Packet pkt){
		
		list.add(pkt);
		available = true;
		notifyAll();
	} // end of the put method
	
	//get the packets from the queue
	
	public synchronized Packet get(){
		
	// Waits in a loop because a notified thread may find the queue already emptied by another
	// getter.
	while(available != true){
		try{
		  	wait();
		}
    	catch(InterruptedException e){}
	}
	  	
	Packet temp = (Packet) list.remove(0) ;
	// available turns false only when the last packet is taken, so the next get blocks until a
	// put.
	if(list.size() == 0){
		available =  false ;
		notifyAll();

	}

	return temp ;
	 	  	
	} // end of get method
}// end of queue class
