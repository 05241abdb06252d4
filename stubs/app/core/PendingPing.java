package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

// Stand-in for gRPC's Http2Ping: an outstanding ping, timed from when it was sent; the callbacks waiting for it (with
// the executor each runs on) get its round trip, or the failure that ended it.
public final class PendingPing {
    public static final Logger logger = Logger.getLogger(PendingPing.class.getName());
    public final long data;
    public final ElapsedTimer stopwatch;
    public final Map callbacks = new LinkedHashMap();
    public boolean completed;
    public TransportStatus failure;
    public long roundTripNanos;

    public PendingPing(long data, ElapsedTimer stopwatch) {
        this.data = data;
        this.stopwatch = stopwatch;
    }

    /** Ends the ping with the failure and tells each waiting callback. */
    public void fail(TransportStatus status) {
        Map waiting;
        synchronized (this) {
            if (completed) {
                return;
            }
            completed = true;
            failure = status;
            waiting = new LinkedHashMap(callbacks);
            callbacks.clear();
        }
        for (Object entry : waiting.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            try {
                ((java.util.concurrent.Executor) e.getValue()).execute(new PingCallbackRunner((KeepAlivePingCallback) e.getKey(), status));
            } catch (Throwable t) {
                logger.log(Level.SEVERE, "Failed to execute PingCallback", t);
            }
        }
    }
}
