package app.core;

import java.util.concurrent.atomic.AtomicLong;

// Stand-in for gRPC's LongCounter: a count of calls that a call tracer keeps.
public final class CallCounter {
    private final AtomicLong count = new AtomicLong();

    public void increment() {
        count.incrementAndGet();
    }
}
