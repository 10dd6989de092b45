package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A queue of tasks run in order by {@link #drain}. Hold {@link #lock} while touching tasks.
 */
public final class TaskQueue {

    public final Lock lock = new ReentrantLock();

    /**
     * The tasks waiting to run, oldest first.
     */
    public final Queue<Runnable> tasks = new ArrayDeque<>();

    /**
     * Runs the queued tasks in order until none is left, including tasks queued meanwhile.
     */
    public static void drain(TaskQueue queue) {
        Runnable task;
        // Polling until null also runs tasks queued by earlier tasks; a throwing task ends the
        // loop and leaves the rest queued.
        while ((task = queue.tasks.poll()) != null) {
            task.run();
        }
    }
}
