package app.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

// Stand-in for gRPC's KeepAliveManager: pings the transport when it has been quiet for nextPingNanos and shuts it
// down when no answer comes within timeoutNanos. State 2: ping scheduled, 3: ping delayed, 4: ping sent, 6: gone.
public final class KeepAliveController {
    public final KeepAlivePinger pinger;
    public final ScheduledExecutorService scheduler;
    public final ElapsedTimer stopwatch;
    public final long nextPingNanos;
    public final long timeoutNanos;
    public final PingRunnable shutdownTask = new PingRunnable(new KeepAliveTask(this, (byte) 0));
    public final PingRunnable pingTask = new PingRunnable(new KeepAliveTask(this, (byte) 1));
    public int state;
    public ScheduledFuture pingFuture;
    public ScheduledFuture shutdownFuture;

    public KeepAliveController(KeepAlivePinger pinger, ScheduledExecutorService scheduler, ElapsedTimer stopwatch, long nextPingNanos, long timeoutNanos) {
        this.pinger = pinger;
        this.scheduler = scheduler;
        this.stopwatch = stopwatch;
        this.nextPingNanos = nextPingNanos;
        this.timeoutNanos = timeoutNanos;
    }
}
