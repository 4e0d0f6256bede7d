import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.function.BooleanSupplier;

/*
 * Helpers shared by the tests: waiting for a condition, finding a shown window by its
 * class and title, and a firewall set up by its own run and then stopped, all but its
 * TaskReallocate, so that only the test changes its state.
 */
class TestSupport {

	/**
	 * Polls every 50 ms with no limit of its own; the test's timeout ends a wait that never
	 * succeeds.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		while(!condition.getAsBoolean()) Thread.sleep(50);
		}

	static <T extends Window> T find(Class<T> type, String title) throws InterruptedException {
		while(true){
			for(Window w : Window.getWindows()){
				// Only frames and dialogs carry a title; other windows never match.
				String t = (w instanceof Frame) ? ((Frame)w).getTitle() : (w instanceof Dialog) ? ((Dialog)w).getTitle() : null;
				if(w.isShowing() && type.isInstance(w) && title.equals(t)) return type.cast(w);
				}
			Thread.sleep(50);
			}
		}

	static FireWall quietFireWall(int t1, int t2, int t3, int n) throws InterruptedException {
		FireWall fw = new FireWall(t1, t2, t3, 1000, n, 2);
		fw.start();
		// taskReallocate is assigned during the run, so wait until it exists and is alive.
		waitFor(() -> fw.taskReallocate != null && fw.taskReallocate.isAlive());
		/* every node's timer has published once */
		for(int i=0;i<n;i++){
			cNodeData data = fw.getcNodeData(i);
			waitFor(() -> !data.getIP().equals(""));
			}
		fw.exit();
		return fw;
		}
	}
