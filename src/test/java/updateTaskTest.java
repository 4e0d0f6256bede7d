import static org.junit.Assert.*;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

/*
 * Live windows: updateTask shows each node's status, last packet number and tasks in
 * outputGUI, and faultGUI each node's fault value.
 */
public class updateTaskTest {

	@Test(timeout = 30000)
	public void windowsShowEachNodesStateAndFaultValue() throws Exception {
		FireWall fw = TestSupport.quietFireWall(2, 1, 1, 4);
		// 11 is above ten, so node 1 fails.
		fw.faultTable.addValue(1, 11);
		/* a tick of node 1's timer, which exit stopped */
		fw.cNode[1].actionPerformed(null);
		TestSupport.waitFor(() -> fw.getcNodeData(1).getIndex() == 0);
		outputGUI out = new outputGUI(4);
		faultGUI faults = new faultGUI(fw, 4);
		SwingUtilities.invokeAndWait(() -> {
			new updateTask(fw, out, 4, null).actionPerformed(new ActionEvent(out, 0, ""));
			faults.actionPerformed(null);
			});
		for(int i=0;i<4;i++){
			cNodeData data = fw.getcNodeData(i);
			// Node 1 went above ten and is shown inactive; the others stay active.
			assertEquals(i == 1 ? "Inactive" : "Active", out.statusLabels[i].getText());
			assertEquals(data.getIP(), out.ipPacketContents[i].getText());
			for(int j=0;j<outputGUI.NUM_OF_TASKS;j++)
				assertEquals(j < data.getIndex() ? data.getTask(j)+":"+data.getCopy(j) : "--", out.tasksReportTable[i][j].getText());
			assertEquals("Node "+i+" : "+fw.faultTable.getFaultValue(i), faults.statLabel[i].getText());
			}
		}
	}
