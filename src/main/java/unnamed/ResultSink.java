package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Takes the result a callback received.
 */
public interface ResultSink {

    /**
     * Takes the Status exactly as the callback received it.
     */
    void setResult(Status result);
}
