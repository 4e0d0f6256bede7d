import static org.junit.Assert.*;

import org.junit.Test;

/*
 * Node failure: a node is marked inactive once, when its fault value first goes above 10.
 */
public class FaultTableTest {

	@Test
	public void nodeFailsOnceWhenItsValueFirstPassesTen() {
		FaultTable table = new FaultTable(3);
		table.addValue(1, 10);
		assertTrue(table.isWorking(1));
		assertEquals(3, table.getActiveNodes());
		// 10 alone is not above ten; adding 1 makes 11 and fails the node.
		table.addValue(1, 1);
		assertFalse(table.isWorking(1));
		assertTrue(table.isInactive(1));
		assertEquals(2, table.getActiveNodes());
		// Later charges still add, 10+1+5 = 16, without lowering the count again.
		table.addValue(1, 5);
		assertEquals(2, table.getActiveNodes());
		assertArrayEquals(new String[] {"0", "16", "0"}, table.getFaultTable());
		assertTrue(table.isWorking(0) && table.isWorking(2));
		}
	}
