package unnamed;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Passes a received {@link Status} on to a result sink.
 */
public final class StatusResultCallback implements ResultCallback<Status> {

    public final ResultSink resultHolder;

    public StatusResultCallback(ResultSink resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onResult(Status status) {
        // The status is handed to the sink unchanged.
        this.resultHolder.setResult(status);
    }
}
