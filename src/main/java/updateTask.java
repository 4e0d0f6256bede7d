/*
 * Swing Timer listener that, on each tick, copies every node's state from the firewall into
 * outputGUI. When the firewall reports done, it stops the timer and passes the firewall to
 * notifyWithOutputDone instead.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/*
 * This class is a timer task that runs periodically, and continuously updates 
 * the output GUI (real time)
 */

public class updateTask implements ActionListener{
int numOfCompNodes;
FireWall fw;
outputGUI outputWin;
firewallGUI mainProgram;
public updateTask(FireWall fw, outputGUI outputWin, int numOfCompNodes, firewallGUI mainProgram){
	this.numOfCompNodes = numOfCompNodes;
	this.fw = fw;
	this.outputWin = outputWin;
	this.mainProgram = mainProgram;
	}
public void actionPerformed(ActionEvent e){	
	int i,j;
	if(fw.isDone() != true)
	{
		// All node snapshots are fetched first, and then the display is updated from them.
		cNodeData data[] = new cNodeData[numOfCompNodes];
		for(i=0;i<numOfCompNodes;i++)
		{
			data[i] = fw.getcNodeData(i);
		}
		for(i=0; i< numOfCompNodes; i++)
		{
			int[] tempTaskNums = data[i].getTaskNums();
			int[] tempCopies = data[i].getCopies();
			int tempIndex = data[i].getIndex();
			outputWin.setStatus(i,data[i].isActive());
			// Shows at most the smaller of the node's index and NUM_OF_TASKS; for example, an
			// index of 30 shows only the first 25 tasks.
			for(j=0;j<tempIndex&&j<outputGUI.NUM_OF_TASKS;j++)
			{
				// Formats each row as task number and copy count, for example "4:2".
				String tempText = ""+tempTaskNums[j]+":"+tempCopies[j];
				outputWin.setTasksReportEntry(i,j,tempText);
			}
			// Resets the remaining rows to "--" so entries from an earlier tick do not linger.
			for(;j<outputGUI.NUM_OF_TASKS;j++)
				outputWin.setTasksReportEntry(i,j,"--");
			// A null or empty IP shows the "----" placeholder.
			if(data[i].getIP()!=null && !data[i].getIP().equals(""))
				outputWin.setIP(i,data[i].getIP());
			else
				outputWin.setIP(i, "----");
		}
		
	}
	else
	{
	((Timer)e.getSource()).stop();
	// The timer has just been stopped, so the window is not updated again after completion is
	// reported.
	mainProgram.notifyWithOutputDone(fw);
	}
	}
}
