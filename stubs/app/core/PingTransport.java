package app.core;

import java.util.Random;
import java.util.function.Supplier;

// Stand-in for gRPC's OkHttp client transport as a keep-alive ping uses it: its lock, frame writer and outstanding
// ping, a stopwatch source for timing pings, and its shutdown (which fails an outstanding ping with the status).
public final class PingTransport {
    public final Object lock = new Object();
    public final Random random = new Random();
    public final PingFrameWriter frameWriter;
    public final Supplier timerSupplier;
    public final Object tracer;
    public PendingPing pendingPing;
    public boolean closed;
    private TransportStatus status;

    public PingTransport(PingFrameWriter frameWriter, Supplier timerSupplier, Object tracer) {
        this.frameWriter = frameWriter;
        this.timerSupplier = timerSupplier;
        this.tracer = tracer;
    }

    /** Why the transport closed. */
    public TransportStatus closeStatus() {
        synchronized (lock) {
            return status;
        }
    }

    public void shutdown(TransportStatus reason) {
        PendingPing ping;
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
            status = reason;
            ping = pendingPing;
            pendingPing = null;
        }
        if (ping != null) {
            ping.fail(reason);
        }
    }
}
