import static org.junit.Assert.*;

import org.junit.Test;

/*
 * Voting and fault charging: a Task driven through its queues, the nodes' replies
 * played by the test; and the reply a CompNode gives.
 */
public class TaskTest {
	Queue col_Q = new Queue(), task_Q = new Queue();
	Queue [] reply_Q = {new Queue(), new Queue(), new Queue()};
	Queue [] cNode_Q = {new Queue(), new Queue(), new Queue()};
	/**
	 * JUnit makes a new instance for each test, so each test starts with fresh queues and zero
	 * fault values.
	 */
	FaultTable faultTable = new FaultTable(3);

	/* Sends packet num to the task and answers the copy on node i with replies[i] */
	void play(int num, String... replies) {
		task_Q.put(new Packet(replies.length, num, 1));
		for(int i=0;i<replies.length;i++){
			Packet copy = cNode_Q[i].get();
			copy.setReplyMsg(replies[i]);
			// The reply goes to the queue the copy names, as a node would send it.
			reply_Q[copy.getTaskQueueNum()].put(copy);
			}
		}

	@Test(timeout = 10000)
	public void doubleTaskNeedsBothYesAndChargesBothOnDisagreement() {
		Task task = new Task(0, col_Q, task_Q, reply_Q, cNode_Q, 0, 1, faultTable, 0, 1);
		task.start();
		play(1, "YES", "NO");
		play(2, "NO", "NO");
		play(3, "YES", "YES");
		// Only packet 3, with two YES, is passed on; 1 disagrees and 2 is refused by both.
		assertEquals(3, col_Q.get().getNum());
		assertEquals(0, col_Q.qLength());
		// The disagreement on packet 1 charges both nodes 1; an agreed NO charges none.
		assertArrayEquals(new String[] {"1", "1", "0"}, faultTable.getFaultTable());
		task.exit();
		}

	@Test(timeout = 10000)
	public void tripleTaskTakesMajorityAndChargesTheOddNodeByTwo() {
		Task task = new Task(0, col_Q, task_Q, reply_Q, cNode_Q, 0, 1, 2, faultTable, 0, 1, 2);
		task.start();
		play(1, "YES", "NO", "YES");
		play(2, "NO", "NO", "YES");
		play(3, "NO", "YES", "YES");
		play(4, "YES", "YES", "YES");
		// Majority YES passes 1 and 3; the majority NO on packet 2 drops it.
		assertEquals(1, col_Q.get().getNum());
		assertEquals(3, col_Q.get().getNum());
		assertEquals(4, col_Q.get().getNum());
		assertEquals(0, col_Q.qLength());
		// Each node is the odd one out once (node 1, node 2, node 0) and is charged 2 each time.
		assertArrayEquals(new String[] {"2", "2", "2"}, faultTable.getFaultTable());
		task.exit();
		}

	@Test(timeout = 10000)
	public void nodeSaysNoToMultiplesOfTenOnTheNamedReplyQueue() throws Exception {
		cNodeData [] data = {new cNodeData()};
		CompNode node = new CompNode(cNode_Q[0], reply_Q, 0, data, faultTable);
		node.start();
		// 20 is a multiple of ten, so the node answers NO.
		Packet p = new Packet(1, 20, 1);
		// The reply must go to reply_Q[2], the queue the packet names, not the node's own index.
		p.setTaskQueueNum(2);
		cNode_Q[0].put(p);
		assertEquals("NO", reply_Q[2].get().getReplyMsg());
		p = new Packet(1, 7, 1);
		p.setTaskQueueNum(1);
		cNode_Q[0].put(p);
		assertEquals("YES", reply_Q[1].get().getReplyMsg());
		/* its timer publishes the last packet number */
		TestSupport.waitFor(() -> data[0].getIP().equals("7"));
		node.exit();
		}
	}
