/*
 * Shows the first five strings of the given array, stacked vertically in a titled "Summary:"
 * panel, as the final statistics window. The array must hold at least five entries, or the
 * constructor throws. Any action event it receives ends the program.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/*
 * The statsGUI is the final part of the GUI responsible for presenting
 * the summarized statistics when the simulation is completed. 
 */
public class statsGUI extends JFrame implements ActionListener {

public statsGUI(String[] labels){
	super("Final Statistics");
	JPanel panel = new JPanel();
	JLabel label1 = new JLabel(labels[0]);
	JLabel label2 = new JLabel(labels[1]);
	JLabel label3 = new JLabel(labels[2]);
	JLabel label4 = new JLabel(labels[3]);
	JLabel label5 = new JLabel(labels[4]);
	panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));
	panel.add(label1);
	panel.add(label2);
	panel.add(label3);
	panel.add(label4);
	panel.add(label5);
	panel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createTitledBorder("Summary:"),
			BorderFactory.createEmptyBorder(5,5,5,5)));
	setContentPane(panel);
	}
/**
 * Exits the whole JVM on any action from whatever source this is registered with.
 */
public void actionPerformed(ActionEvent e){
	System.exit(0);
	}
}
