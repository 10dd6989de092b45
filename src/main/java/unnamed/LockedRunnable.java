package unnamed;

/**
 * A {@code Runnable} which, when run, drains the specified {@link TaskQueue} while holding its lock.
 */
public final class LockedRunnable implements Runnable {

    public final TaskQueue owner;

    public LockedRunnable(TaskQueue owner) {
        this.owner = owner;
    }

    /**
     * When the {@code Runnable} is executed, drain the {@link TaskQueue}.
     */
    @Override
    public final void run() {
        // The lock is held for the whole drain and released in finally, even when drain throws.
        owner.lock.lock();
        try {
            TaskQueue.drain(owner);
        } finally {
            owner.lock.unlock();
        }
    }
}
