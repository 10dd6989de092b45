package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * A forwarding sink that keeps track of whether forwarding has failed. Writes are skipped after
 * the first failure, and failures are passed to the error handler instead of being thrown.
 */
public final class FaultHidingSink extends ForwardingSink {

    /**
     * The ErrorHandler for this fault hiding sink.
     */
    public final ErrorHandler errorHandler;

    /**
     * The state of the fault hiding sink.
     */
    public boolean failed;

    /**
     * Create a new fault hiding sink.
     *
     * @param delegate     The delegate sink.
     * @param errorHandler The error handler.
     */
    public FaultHidingSink(Sink delegate, ErrorHandler errorHandler) {
        // Writes, flushes and closes are attempted on the delegate; any IOException from them sets
        // failed and goes to errorHandler instead of the caller.
        super(delegate);
        this.errorHandler = errorHandler;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (failed) {
            // The bytes are still removed from the source, so callers see the write as consumed
            // and do not retry it.
            source.skip(byteCount); // Eat all writes once we've hit an error.
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            failed = true;
            errorHandler.invoke(e);
        }
    }

    /**
     * Unlike write, flush and close still reach the delegate after a failure.
     */
    @Override
    public void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            failed = true;
            errorHandler.invoke(e);
        }
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            failed = true;
            errorHandler.invoke(e);
        }
    }
}
