/*
 * Drives the simulator through its input window on the Swing event thread. One test starts a run
 * and waits for the live and statistics windows; the other leaves a field empty and checks that
 * only the input error dialog appears.
 */
import static org.junit.Assert.*;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/*
 * Start and input: the input window starts a run that ends in the statistics window,
 * and a bad entry shows the input error instead of starting a run.
 */
public class firewallGUITest {

	/**
	 * Disposing every window keeps a later find from matching a window left by an earlier test.
	 */
	@After
	public void closeWindows() throws Exception {
		SwingUtilities.invokeAndWait(() -> { for(Window w : Window.getWindows()) w.dispose(); });
		}

	/**
	 * The input window is looked up by title after main shows it, and its fields are set on the
	 * event thread.
	 */
	inputGUI fill(String packets, String computers) throws Exception {
		SwingUtilities.invokeAndWait(() -> firewallGUI.main(new String[0]));
		inputGUI in = TestSupport.find(inputGUI.class, "Firewall Simulator");
		SwingUtilities.invokeAndWait(() -> {
			in.IPPacketsTextField.setText(packets);
			in.algorithmComboBox.setSelectedItem("Round Robin");
			in.computerTextField.setText(computers);
			in.task1TextField.setText("2");
			in.task2TextField.setText("1");
			in.task3TextField.setText("1");
			});
		return in;
		}

	@Test(timeout = 30000)
	public void startRunsThroughToFinalStatistics() throws Exception {
		inputGUI in = fill("20", "4");
		SwingUtilities.invokeAndWait(in.button::doClick);
		TestSupport.find(outputGUI.class, "Firewall Simulator");
		TestSupport.find(faultGUI.class, "FT");
		statsGUI stats = TestSupport.find(statsGUI.class, "Final Statistics");
		// The first component of the statistics window holds the collected-packet count.
		String collected = ((JLabel)stats.getContentPane().getComponent(0)).getText();
		assertTrue(collected, collected.matches("No.of pkts collected: [1-9][0-9]*"));
		}

	@Test(timeout = 30000)
	public void emptyFieldShowsInputErrorAndStartsNoRun() throws Exception {
		inputGUI in = fill("20", "");
		// The error dialog blocks the click until it is closed, so the click is queued rather than
		// awaited.
		SwingUtilities.invokeLater(in.button::doClick);
		JDialog error = TestSupport.find(JDialog.class, "Input error");
		String message = ((JOptionPane)error.getContentPane().getComponent(0)).getMessage().toString();
		assertTrue(message, message.contains("\"Number of Computer Nodes\""));
		SwingUtilities.invokeAndWait(error::dispose);
		// Draining the event queue lets any window the click might have opened appear before the
		// check.
		SwingUtilities.invokeAndWait(() -> {});
		for(Window w : Window.getWindows())
			assertFalse(w.isShowing() && (w instanceof outputGUI || w instanceof faultGUI));
		}
	}
