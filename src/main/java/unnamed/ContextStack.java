package unnamed;

/**
 * The context installed on a thread. Each thread starts with its own; {@link #wrap} carries one
 * to the thread that runs a task.
 */
public final class ContextStack {

    private static final ThreadLocal<ContextStack> CURRENT = ThreadLocal.withInitial(ContextStack::new);

    /**
     * Returns the context installed on the calling thread.
     */
    public static ContextStack current() {
        return CURRENT.get();
    }

    /**
     * Returns a runnable that runs r with this context installed on the executing thread, and
     * installs the previous one again after, also when r throws.
     */
    public Runnable wrap(Runnable r) {
        return () -> {
            ContextStack previous = CURRENT.get();
            CURRENT.set(this);
            try {
                r.run();
            } finally {
                CURRENT.set(previous);
            }
        };
    }
}
