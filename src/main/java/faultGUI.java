/*
 * Shows one label per node, stacked vertically under a titled border, each starting as "--". Every
 * actionPerformed call, such as one from a Swing Timer, rewrites all labels from the firewall's
 * current fault table strings.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class faultGUI extends JFrame implements ActionListener {
	JLabel [] statLabel;
	FireWall fw;
	int n;

	public faultGUI(FireWall fw, int n) {
                super("FT");
		this.fw = fw; this.n = n;
       		JPanel ftPanel = new JPanel();

		statLabel = new JLabel[n];
		for(int i=0;i<n;i++) statLabel[i] = new JLabel("Node "+i+" : --");
		
		ftPanel.setLayout(new BoxLayout(ftPanel,BoxLayout.Y_AXIS));
		for(int i=0;i<n;i++)
			ftPanel.add(statLabel[i]);
		
		ftPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Fault Table:"),
                        BorderFactory.createEmptyBorder(5,5,5,5)));
        	setContentPane(ftPanel);
	}
	
	public void actionPerformed(ActionEvent e) { 
		// Entry i of the returned array fills label i, so the array needs at least n entries.
		String [] temp = fw.getFaultTable();
		for(int i=0;i<n;i++)
			statLabel[i].setText("Node "+i+" : "+temp[i]);
		}
	}
