package unnamed;

public final class ParkingThread extends Thread {

    public ParkingThread(ThreadGroup threadGroup, String threadName) {
        super(threadGroup, threadName);
    }

    @Override
    public final void run() {
        // 19 is the least favourable Android thread priority.
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                // The loop waits again after any wakeup; only an interrupt ends the thread.
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
                // An interrupt ends the thread.
            }
        }
    }
}
