/*
 * Runs a PktCol thread on a queue of two timed packets plus an end marker, then checks its
 * statistics.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/*
 * Statistics: PktCol collects until the end marker and reports count, total and
 * average response time.
 */
public class PktColTest {

	Packet packet(long start, long end) {
		Packet p = new Packet(1, 1, 1);
		p.setStartTime(start);
		p.setEndTime(end);
		return p;
		}

	@Test(timeout = 10000)
	public void statsGiveCountTotalAndAverageResponseTime() throws Exception {
		Queue col_Q = new Queue();
		PktCol pktCol = new PktCol(col_Q, 1, new FaultTable(1));
		pktCol.start();
		col_Q.put(packet(1000, 1500));
		col_Q.put(packet(2000, 3000));
		Packet end = new Packet();
		end.setMsg("End of Experiment");
		col_Q.put(end);
		// Join returns only once the collector stops at the end marker, so the statistics are
		// final.
		pktCol.join();
		assertTrue(pktCol.isDone());
		String [] stats = pktCol.getStats();
		assertEquals("No.of pkts collected: 2", stats[0]);
		// Responses of 500 and 1000 sum to 1500; over two packets that is 750, reported as 0.75.
		assertEquals("Total Response Time: 1500", stats[3]);
		assertEquals("Avg. Response Time: 0.75", stats[4]);
		}
	}
