import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Timer;

/**
 * The firewallGUI class is used to glue different gui windows, and the firewall component.
 * After taking the input, it launches the output window and the fault table window.
 * When the output is done, a window displaying statistics is shown.
 */

public class firewallGUI {
	outputGUI op;
	
	private firewallGUI () { }
	
	public void notifyWithInputDone(int t1, int t2, int t3, int noOfPkts, int n, int alg){
			// n is the number of nodes and sizes both the output window and the fault table
			// window.
			op = new outputGUI(n);

			op.addWindowListener(new WindowAdapter() {
            			public void windowClosing(WindowEvent e) { System.exit(0);}
        			});

			op.pack();
			FireWall fw = new FireWall(t1,t2,t3,noOfPkts,n,alg);
			updateTask u = new updateTask(fw,op,n,this);
			// updateTask polls the firewall once a second and calls notifyWithOutputDone when the
			// output is finished.
			Timer t = new Timer(1000, u);

			op.setVisible(true);
			// The firewall starts before its timer and windows, so early updates may come before
			// the first refresh.
			fw.start();
			t.start();
			
			faultGUI ft = new faultGUI(fw,n);
			ft.addWindowListener(new WindowAdapter() {
            			public void windowClosing(WindowEvent e) { System.exit(0);}
        			});

			ft.pack(); ft.setVisible(true);
			new Timer(1000,ft).start();
			}
		
	public void notifyWithOutputDone(FireWall fw){
		statsGUI sg = new statsGUI(fw.getStats());
		// Statistics are collected before exit so they are not lost.
		fw.exit();
		
		sg.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e) { System.exit(0);}
			});
		sg.pack(); sg.setVisible(true);
		}

	public static void main(String [] args) {
		firewallGUI mainProgram = new firewallGUI();
		inputGUI ig = new inputGUI(mainProgram);
		
		ig.addWindowListener(new WindowAdapter() {
            		public void windowClosing(WindowEvent e) { System.exit(0);}
        		});
		
		ig.pack();
		ig.setVisible(true);
		
		}
	}
