package unnamed;

import java.util.concurrent.Executor;

/**
 * An Executor that propagates the ContextStack to the runnables.
 */
public final class ContextPropagatingExecutor implements Executor {

    public final Executor delegate;

    public ContextPropagatingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        // Wrapping is done here, on the submitting thread, with the stack current at submission.
        Runnable wrapped = ContextStack.current().wrap(command);
        delegate.execute(wrapped);
    }
}
