/*
 * Builds a form of labelled input rows and, when the button is pressed, reads and checks the
 * simulation settings before passing them to mainProgram. The constructor lays out parallel label
 * and input arrays through addLabelInputRows. It registers this frame as the button's listener.
 * actionPerformed reads the five text fields and parses them as integers. It then runs a chain of
 * checks, each guarded by enteredErrorComp, so that at most one error dialog appears per click.
 * Only input that passes every check reaches notifyWithInputDone, together with the chosen
 * algorithm.
 */
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/* 
* The GUI responsible for taking the initial input for the firewall simulation.
*/
public class inputGUI extends JFrame implements ActionListener{
/**
 * Receives the validated values through notifyWithInputDone; this form never starts a simulation
 * itself.
 */
firewallGUI mainProgram;
JLabel IPPacketsLabel, computersLabel, algorithmLabel, task1Label, task2Label, task3Label;
JTextField computerTextField, task1TextField, task2TextField, task3TextField, IPPacketsTextField;
JButton button;
JComboBox algorithmComboBox;
public inputGUI(firewallGUI mainProgram){
	super("Firewall Simulator");
	this.mainProgram = mainProgram;
	IPPacketsLabel = new JLabel("Number of IP Packets   ");
	algorithmLabel = new JLabel("Algorithm   ");
	computersLabel = new JLabel("Number of Computer Nodes   ");
	task1Label = new JLabel("Number of Single Redundant Tasks   ");
	task2Label = new JLabel("Number of Double Redundant Tasks   ");
	task3Label = new JLabel("Number of Triple Redundant Tasks   ");
	JLabel emptyLabel = new JLabel("");
	IPPacketsTextField = new JTextField(10);
	computerTextField = new JTextField(10);
	task1TextField = new JTextField(10);
	task2TextField = new JTextField(10);
	task3TextField = new JTextField(10);
	button = new JButton("Start Simulation");
	// Makes a button click call actionPerformed on this frame.
	button.addActionListener(this);
	// The order of these names matters, because actionPerformed sends the selected index plus one.
	String[] algorithms = {"Random","Round Robin","Queue Length"};
	algorithmComboBox = new JComboBox(algorithms);
	algorithmComboBox.setSelectedIndex(0);
	JPanel panel = new JPanel();
	GridBagLayout layout = new GridBagLayout();
	panel.setLayout(layout);
	// Both arrays are paired by index; emptyLabel is paired with the button, so the button fills
	// the input column of the last row.
	JLabel [] labels = {IPPacketsLabel, algorithmLabel, computersLabel, task1Label, task2Label, task3Label, emptyLabel};
	JComponent[] textfields = {IPPacketsTextField, algorithmComboBox, computerTextField, task1TextField, task2TextField, task3TextField,button };
	addLabelInputRows(labels, textfields, layout, panel);
	panel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createTitledBorder("Input values"),
			BorderFactory.createEmptyBorder(5,5,5,5)));
	setContentPane(panel);
	}
	
public void actionPerformed(ActionEvent e){
	// Serves only as the parent for error dialogs and is never shown itself.
	JFrame errorWin = new JFrame();
	String ipPackets = "", compEntered = "", task1Entered = "", task2Entered = "", task3Entered = "";
	// All values start at zero; if parsing stops partway, the unparsed fields stay zero, but the
	// error flag keeps them out of every later check.
	int task1=0, task2=0, task3=0, computers=0, input=0;
	// Set to 1 by the first failed read or check; every later step tests it, so later checks are
	// skipped once one has failed.
	int enteredErrorComp = 0;
	String fieldName = "";
	// fieldName is updated before each read so the null-document message names the field being
	// read.
	try{
		fieldName = "Number of IP Packets";
		ipPackets = IPPacketsTextField.getText();
		fieldName = "Number of Computer Nodes";
		compEntered = computerTextField.getText();
		fieldName = "Number of Single Redundant Tasks";
		task1Entered = task1TextField.getText();
		fieldName = "Number of Double Redundant Tasks";
		task2Entered = task2TextField.getText();
		fieldName = "Number of Triple Redundant Tasks";
		task3Entered = task3TextField.getText();
	}catch(NullPointerException ne){
		// (char) 34 is the double-quote character, used to wrap the field name.
		JOptionPane.showMessageDialog(errorWin, "The underlying document for the JTextField associated with \n"+
		(char) 34+fieldName+(char) 34+" was found to be NULL!","Fatal Error",JOptionPane.ERROR_MESSAGE);
		enteredErrorComp = 1;
	}
	if(enteredErrorComp == 0){
		// The fields are parsed in a fixed order and fieldName is set before each one, so a
		// failure reports the first bad field, top to bottom.
		try{
			fieldName = "Number of IP Packets";
			input = Integer.parseInt(ipPackets);
			fieldName = "Number of Computer Nodes";
			computers = Integer.parseInt(compEntered);
			fieldName = "Number of Single Redundant Tasks";
			task1 = Integer.parseInt(task1Entered);
			fieldName = "Number of Double Redundant Tasks";
			task2 = Integer.parseInt(task2Entered);
			fieldName = "Number of Triple Redundant Tasks";
			task3 = Integer.parseInt(task3Entered);
		}catch(NumberFormatException ne){
			JOptionPane.showMessageDialog(errorWin, "The value entered for "+(char) 34+fieldName+(char) 34+" is not an integer"+
			" or no value was entered.","Input error",JOptionPane.ERROR_MESSAGE);
			enteredErrorComp = 1;
		}
	}
	// This runs before the negative-value check, so input 0 with computers -1 reports the packet
	// message, not the negative one.
	if(enteredErrorComp == 0 && input == 0){
		JOptionPane.showMessageDialog(errorWin, "At least one IP packet must be generated for firewall simulation.",
			"Input error",JOptionPane.ERROR_MESSAGE);
			enteredErrorComp = 1;
	}
	
	// Any one negative value among the five rejects the whole entry.
	if(enteredErrorComp == 0 &&(input <0 || computers<0 || task1<0 || task2<0 || task3<0)){
		JOptionPane.showMessageDialog(errorWin, "You may not enter a negative value for the number of packets, " +
				"number of tasks or the number of computer nodes","Input error",JOptionPane.ERROR_MESSAGE);
		enteredErrorComp = 1;
	}
	if(enteredErrorComp == 0 && computers == 0){
		JOptionPane.showMessageDialog(errorWin, "Number of computer nodes should atleast be 1",
					"Input error",JOptionPane.ERROR_MESSAGE);
		enteredErrorComp = 1;
	}
	// Together with the two-node check below, this keeps each redundancy level within the node
	// count; for example, computers 2 with task3 1 is rejected at the later check.
	if(enteredErrorComp == 0 && computers == 1 && (task2>0 || task3>0)){
		JOptionPane.showMessageDialog(errorWin, "If number of computer nodes is 1, then " +
		"double and triple redundant tasks should be 0's","Input error",JOptionPane.ERROR_MESSAGE);
		enteredErrorComp = 1;
	}
	// One node can only run single-redundant tasks, so at least one of those is required.
	if(enteredErrorComp == 0 && computers == 1 && (task1 == 0)){
		JOptionPane.showMessageDialog(errorWin, "If number of computer nodes is 1, then " +
		"single redundant tasks should be greater than 0","Input error",JOptionPane.ERROR_MESSAGE);
		enteredErrorComp = 1;
	}
	if(enteredErrorComp == 0 && computers == 2 && task3>0){
		JOptionPane.showMessageDialog(errorWin, "If number of computer nodes is 2, then" +
			" triple redundant tasks should be 0","Input error",JOptionPane.ERROR_MESSAGE);
		enteredErrorComp = 1;
	}
	// Two nodes need at least one single or double redundant task; triple has already been ruled
	// out above.
	if(enteredErrorComp == 0 && computers == 2 && (task1 == 0 && task2 == 0)){
		JOptionPane.showMessageDialog(errorWin, "If number of computer nodes is 2, then single or" +
			" double redundant tasks should be greater than 0","Input error",JOptionPane.ERROR_MESSAGE);
		enteredErrorComp = 1;
	}
	// With three or more nodes, any level is allowed, but the three task counts cannot all be
	// zero.
	if(enteredErrorComp == 0 && computers > 2 && (task1 == 0 && task2 == 0 && task3 == 0)){
		JOptionPane.showMessageDialog(errorWin, "If number of computer nodes is greater than 2, then single or" +
			" double or redundant tasks should be greater than 0","Input error",JOptionPane.ERROR_MESSAGE);
		enteredErrorComp = 1;
	}
	// getSelectedIndex() + 1 maps 0..2 to 1..3; for example, "Queue Length" at index 2 is sent as
	// 3.
	if(enteredErrorComp == 0)
		mainProgram.notifyWithInputDone(task1, task2, task3, input, computers,algorithmComboBox.getSelectedIndex()+1);
	}
/**
 * labels and inputs must be parallel arrays and inputs at least as long as labels; entry i of
 * each forms one row.
 */
void addLabelInputRows(JLabel[] labels, JComponent[] inputs, GridBagLayout layout, Container container){
	// One constraints object is reused for every component, so each field that differs between
	// label and input is set again before each setConstraints call.
	GridBagConstraints constraints = new GridBagConstraints();
	// EAST anchoring right-aligns each label against its input.
	constraints.anchor = GridBagConstraints.EAST;
	int currentLine;
	for(currentLine = 0; currentLine <labels.length; currentLine++)
	{
		// RELATIVE puts the label in the next-to-last cell, and REMAINDER below ends the row, so
		// each pair occupies exactly one row.
		constraints.gridwidth = GridBagConstraints.RELATIVE;
		constraints.fill = GridBagConstraints.NONE;
		constraints.weightx = 0.0;
		layout.setConstraints(labels[currentLine], constraints);
		container.add(labels[currentLine]);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		// Weight 1.0 and horizontal fill give the input column all the extra width, while labels
		// keep their natural size.
		constraints.weightx = 1.0;
		layout.setConstraints(inputs[currentLine], constraints);
		container.add(inputs[currentLine]);
		}
	}	
}
