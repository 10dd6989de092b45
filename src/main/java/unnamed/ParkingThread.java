/*
 * A lowest-priority thread that waits on its own monitor until it is interrupted.
 */
package unnamed;

import android.os.Process;

public final class ParkingThread extends Thread {

    public ParkingThread(ThreadGroup threadGroup, String threadName) {
        super(threadGroup, threadName);
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        synchronized (this) {
            try {
                // Waits again after a notify or a spurious wakeup, so only an interrupt lets run
                // return.
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
                // An interrupt ends the thread.
            }
        }
    }
}
