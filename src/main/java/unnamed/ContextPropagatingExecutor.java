package unnamed;

import io.grpc.Context;

import java.util.concurrent.Executor;

/**
 * An Executor that propagates the current {@link Context} to the runnables.
 */
public final class ContextPropagatingExecutor implements Executor {

    public final Executor delegate;

    public ContextPropagatingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        // Wrapping is done here, on the submitting thread, with the context current at submission.
        delegate.execute(Context.current().wrap(command));
    }
}
