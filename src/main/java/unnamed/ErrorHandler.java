package unnamed;

import java.io.IOException;

/**
 * Receives the IOException that made a {@link FaultHidingSink} fail.
 */
public interface ErrorHandler {

    /**
     * Takes the IOException behind the failure; handling it is up to the implementation.
     */
    void invoke(IOException e);
}
