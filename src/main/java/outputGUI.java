/*
 * Shows the running simulation as a row of bordered columns, one per node, beside a header column
 * of row titles. Each column stacks the node name, its status, its current IP packet and a fixed
 * list of NUM_OF_TASKS task labels. All per-node arrays are indexed by the node number, from 0 to
 * numOfComputers - 1. setStatus, setTasksReportEntry and setIP change the existing labels in place
 * and never add or remove components.
 */
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/*

The outputGUI presents generally real time output of the firewall simulation.
Each node's status and tasks are updated frequently.

*/

public class outputGUI extends JFrame{
JLabel[] compLabels;
JLabel[] statusLabels;
JLabel tasksLabel, ipLabel, statLabel, emptyBoldLabel;
JPanel[] tasksReportPanel;
/**
 * Indexed as [node][row]; row runs from 0 to NUM_OF_TASKS - 1, and each cell starts as "--".
 */
JLabel[][] tasksReportTable;
JLabel[] ipPacketContents;
JPanel[] computerColumns;
int numOfComputers;
/**
 * Fixes the number of task rows each node shows; task entries beyond this count are not shown.
 */
public final static int NUM_OF_TASKS = 25;

public outputGUI(int numOfCompNodes){
	super("Firewall Simulator");
	numOfComputers = numOfCompNodes;
	compLabels = new JLabel[numOfComputers];
	for(int i=0;i<numOfComputers;i++)
		{
		// Nodes are numbered from 0, matching the array index passed to the setters.
		compLabels[i] = new JLabel(" Node "+i+" ");
		compLabels[i].setAlignmentX(Component.CENTER_ALIGNMENT);
		}
	statusLabels = new JLabel[numOfComputers];
	for(int i=0;i<numOfComputers;i++)
		{
		statusLabels[i] = new JLabel("Active");
		statusLabels[i].setAlignmentX(Component.CENTER_ALIGNMENT);
		}
	tasksLabel = new JLabel("Tasks:");
	ipLabel = new JLabel("IP Packet:");
	statLabel = new JLabel("Status:");
	// A blank spacer so that the header titles line up with the status, IP and task rows rather
	// than the node-name row.
	emptyBoldLabel = new JLabel("     ");
	tasksReportPanel = new JPanel[numOfComputers];
	tasksReportTable = new JLabel[numOfComputers][NUM_OF_TASKS];
	for(int i=0;i<numOfComputers;i++)
		{
		for(int j=0;j<NUM_OF_TASKS;j++)
			{
				tasksReportTable[i][j] = new JLabel("--");
				tasksReportTable[i][j].setAlignmentX(Component.CENTER_ALIGNMENT);
			}
		}
	for(int i=0;i<numOfComputers;i++)
	{
	tasksReportPanel[i] = new JPanel();
	tasksReportPanel[i].setLayout(new BoxLayout(tasksReportPanel[i], BoxLayout.Y_AXIS));
	for(int j=0;j<NUM_OF_TASKS;j++)
		{
		tasksReportPanel[i].add(tasksReportTable[i][j]);
		}
	tasksReportPanel[i].setAlignmentX(Component.CENTER_ALIGNMENT);
	}
	ipPacketContents = new JLabel[numOfComputers];
	for(int i=0;i<numOfComputers;i++)
		{
		ipPacketContents[i] = new JLabel("----");
		ipPacketContents[i].setAlignmentX(Component.CENTER_ALIGNMENT);
		}
	computerColumns = new JPanel[numOfComputers];
	for(int i=0;i<numOfComputers;i++)
		{
			computerColumns[i] = new JPanel();
			computerColumns[i].setLayout(new BoxLayout(computerColumns[i],BoxLayout.Y_AXIS));
			computerColumns[i].add(compLabels[i]);
			// The 5-pixel gaps match those in the header column so each title sits level with its
			// row.
			computerColumns[i].add(Box.createRigidArea(new Dimension(0,5)));
			computerColumns[i].add(statusLabels[i]);
			computerColumns[i].add(Box.createRigidArea(new Dimension(0,5)));
			computerColumns[i].add(ipPacketContents[i]);
			computerColumns[i].add(Box.createRigidArea(new Dimension(0,5)));
			computerColumns[i].add( tasksReportPanel[i]);
			computerColumns[i].setBorder(BorderFactory.createLoweredBevelBorder());
			// Both the columns and the header use top alignment, so BoxLayout lines up their tops
			// along the X axis.
			computerColumns[i].setAlignmentY(Component.TOP_ALIGNMENT);
		}
	JPanel labels = new JPanel();
	labels.setLayout(new BoxLayout(labels,BoxLayout.Y_AXIS));
	labels.add(emptyBoldLabel);
	labels.add(Box.createRigidArea(new Dimension(0,5)));
	labels.add(statLabel);
	labels.add(Box.createRigidArea(new Dimension(0,5)));
	labels.add(ipLabel);
	labels.add(Box.createRigidArea(new Dimension(0,5)));
	labels.add(tasksLabel);
	// Glue pushes the header titles to the top when the node columns are taller.
	labels.add(Box.createVerticalGlue());
	labels.setAlignmentY(Component.TOP_ALIGNMENT);
	JPanel mainPanel = new JPanel();
	mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.X_AXIS));
	mainPanel. add(labels);
	for(int i=0;i<numOfComputers;i++)
		{mainPanel.add(Box.createRigidArea(new Dimension(7,0)));
		 mainPanel.add(computerColumns[i]);
		 computerColumns[i].setMinimumSize(computerColumns[i].getSize());
		}
	mainPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
	 "Real Time"),BorderFactory.createEmptyBorder(5,5,5,5)));
	setContentPane(mainPanel);
}

/*
Method to update the status field of each node in real-time
*/

public void setStatus(int node, boolean status)
	{
	// true shows "Active" and false shows "Inactive"; node must be a valid node index.
	statusLabels[node].setText(((status==true)?"Active":"Inactive"));
	}

/*
Method to update tasks performed by each node in real-time
*/

public void setTasksReportEntry(int node,int index,String whichTask)
	{
	// The column's size is read before the text changes and then pinned as both minimum and
	// preferred, so a longer or shorter task string does not resize the column.
	Dimension tempDm = computerColumns[node].getSize();
	// index must be below NUM_OF_TASKS, or the array access throws.
	tasksReportTable[node][index].setText(whichTask);
	computerColumns[node].setMinimumSize(tempDm);
	computerColumns[node].setPreferredSize(tempDm);
	}

/*
Method to update IP Packet being processed by each node in real-time
*/
public void setIP(int node, String ip){
	ipPacketContents[node].setText(ip);
	}
}
