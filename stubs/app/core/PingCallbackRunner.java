package app.core;

// Stand-in for gRPC's Http2Ping notifiers: tells a ping callback its round trip, or the failure that ended the ping.
public final class PingCallbackRunner implements Runnable {
    public final KeepAlivePingCallback callback;
    public final TransportStatus failure;
    public final long roundTripNanos;

    public PingCallbackRunner(KeepAlivePingCallback callback, TransportStatus failure) {
        this.callback = callback;
        this.failure = failure;
        this.roundTripNanos = 0;
    }

    public PingCallbackRunner(KeepAlivePingCallback callback, long roundTripNanos) {
        this.callback = callback;
        this.failure = null;
        this.roundTripNanos = roundTripNanos;
    }

    @Override
    public void run() {
        if (failure != null) {
            callback.onFailure(failure);
        } else {
            callback.onSuccess(roundTripNanos);
        }
    }
}
