import static org.junit.Assert.*;

import org.junit.Test;

/*
 * Packet generation: only the packet types that the task counts allow, then one end marker.
 */
public class PktGenTest {

	@Test(timeout = 30000)
	public void makesOnlyAllowedTypesThenOneEndMarker() {
		/* t1, t2, t3, n and the types each allows */
		int [][] counts = {{1,0,0,1}, {0,2,0,2}, {0,0,1,3}, {1,1,0,2}, {1,1,1,3}, {1,0,1,3}, {0,1,1,3}};
		// Type k may appear only where its count tk is nonzero.
		String [] allowed = {"1", "2", "3", "12", "123", "13", "23"};
		for(int c=0;c<counts.length;c++){
			Queue gen_Q = new Queue();
			new PktGen(gen_Q, 8, counts[c][0], counts[c][1], counts[c][2], counts[c][3]).run();
			// Eight packets and exactly one end marker after them.
			assertEquals(9, gen_Q.qLength());
			for(int k=0;k<8;k++){
				Packet p = gen_Q.get();
				assertTrue(allowed[c]+" allows "+p.getCopy(), allowed[c].contains(""+p.getCopy()));
				}
			assertEquals("End of Experiment", gen_Q.get().getMsg());
			}
		}
	}
