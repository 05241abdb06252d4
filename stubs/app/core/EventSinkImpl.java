package app.core;

import com.google.android.gms.common.api.Status;

// Stand-in: a cast request's tracker callback (kind 2, its pending result's): a sample with a status code completes the request.
public final class EventSinkImpl implements EventSink {
    public final PendingResultBase owner;
    public final byte kind;

    public EventSinkImpl(PendingResultBase owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The request was sent; its result comes with the sample. */
    @Override
    public void recordEvent(long first, long second, long third, String tag) {
    }

    /** The receiver answered the request with the status code kind: the pending result completes with it. */
    @Override
    public void recordSample(String tag, long value, int kind, Object data, long start, long end) {
        owner.f(new StatusResult(owner, new Status(kind)));
    }
}
