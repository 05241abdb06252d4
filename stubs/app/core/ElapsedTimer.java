package app.core;

// Stand-in for Guava's Stopwatch as gRPC keeps one (DnsTargetFactory makes it unstarted; a keep-alive ping times its round trip).
public final class ElapsedTimer {
    private boolean running;
    private long startNanos;
    private long elapsed;

    /** Starts timing; throws when it already runs. */
    public ElapsedTimer start() {
        AssertUtils.checkState(!running);
        running = true;
        startNanos = System.nanoTime();
        return this;
    }

    /** The time measured so far, in nanoseconds. */
    public long elapsedNanos() {
        return running ? System.nanoTime() - startNanos + elapsed : elapsed;
    }
}
