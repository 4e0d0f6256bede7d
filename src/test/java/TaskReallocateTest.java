import static org.junit.Assert.*;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

/*
 * Reallocation: a failed node's copies move to the working nodes, and a run without
 * enough nodes left for a task class halts.
 */
public class TaskReallocateTest {

	@Test(timeout = 30000)
	public void failedNodesCopiesMoveToWorkingNodesApart() throws Exception {
		FireWall fw = TestSupport.quietFireWall(2, 1, 1, 4);
		// 11 is above ten, so node 1 fails and the reallocator, the only part still running, moves
		// its copies.
		fw.faultTable.addValue(1, 11);
		TestSupport.waitFor(() -> fw.getcNodeData(1).getIndex() == 0);
		int entries = 0;
		for(int i=0;i<4;i++) entries += fw.getcNodeData(i).getIndex();
		// 2 single + 1 double + 1 triple task = 7 copies, all still placed.
		assertEquals(7, entries);
		for(Task task : fw.tasks){
			int [] nodes = {task.getNode1(), task.getNode2(), task.getNode3()};
			for(int c=1;c<=task.type;c++){
				int node = nodes[c-1];
				assertNotEquals(1, node);
				// No two copies of one task may share a node.
				for(int d=1;d<c;d++) assertNotEquals(nodes[d-1], node);
				cNodeData data = fw.getcNodeData(node);
				boolean held = false;
				for(int j=0;j<data.getIndex();j++)
					held |= data.getTask(j) == task.taskNum && data.getCopy(j) == c;
				assertTrue("task "+task.taskNum+" copy "+c+" on node "+node, held);
				}
			}
		}

	/* One node of three fails, then two at once: neither leaves three nodes for a triple task */
	@Test(timeout = 30000)
	public void tooFewNodesLeftHaltsTheRun() throws Exception {
		for(int failed=1;failed<=2;failed++){
			// A single triple task on three nodes.
			FireWall fw = TestSupport.quietFireWall(0, 0, 1, 3);
			for(int i=0;i<failed;i++) fw.faultTable.addValue(i, 11);
			JDialog halt = TestSupport.find(JDialog.class, "Halting the process");
			assertTrue(fw.isDone());
			SwingUtilities.invokeAndWait(halt::dispose);
			// The reallocator must finish before the next round builds a new firewall.
			fw.taskReallocate.join();
			}
		}
	}
