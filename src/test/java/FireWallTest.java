import static org.junit.Assert.*;

import org.junit.Test;

/*
 * Routing and task placement by FireWall.
 */
public class FireWallTest {

	/* Random, Round Robin and Queue Length each run to every task's end marker */
	@Test(timeout = 60000)
	public void everyAlgorithmRoutesTheRunToItsEnd() throws Exception {
		for(int alg=1;alg<=3;alg++){
			FireWall fw = new FireWall(2, 1, 1, 15, 4, alg);
			fw.start();
			// pktCol is created during the run, so it may still be null when the wait begins.
			TestSupport.waitFor(() -> fw.pktCol != null && fw.isDone());
			assertTrue(fw.pktCol.isDone());
			assertFalse(fw.pktCol.list.isEmpty());
			for(Object p : fw.pktCol.list)
				assertNotEquals(0, ((Packet)p).getEndTime());
			assertEquals("No.of pkts collected: "+fw.pktCol.list.size(), fw.getStats()[0]);
			fw.exit();
			}
		}

	/* Copies go round-robin over the nodes, wrapping, never two of one task on a node */
	@Test(timeout = 30000)
	public void copiesArePlacedRoundRobinOnDistinctNodes() {
		FireWall fw = new FireWall(2, 1, 1, 1, 3, 2);
		// Called directly rather than started, so placement is done when it returns.
		fw.run();
		// The seven copies 0:1, 1:1, 2:1, 2:2, 3:1, 3:2, 3:3 go in turn to nodes 0, 1, 2, 0, 1, 2,
		// 0.
		String [] expected = {"0:1 2:2 3:3", "1:1 3:1", "2:1 3:2"};
		for(int i=0;i<3;i++){
			cNodeData data = fw.getcNodeData(i);
			String entries = "";
			for(int j=0;j<data.getIndex();j++)
				entries += (j>0 ? " " : "")+data.getTask(j)+":"+data.getCopy(j);
			assertEquals(expected[i], entries);
			}
		assertArrayEquals(new int[] {2, 0}, new int[] {fw.tasks[2].getNode1(), fw.tasks[2].getNode2()});
		assertArrayEquals(new int[] {1, 2, 0}, new int[] {fw.tasks[3].getNode1(), fw.tasks[3].getNode2(), fw.tasks[3].getNode3()});
		fw.exit();
		}
	}
