package app.core;

import java.util.concurrent.atomic.AtomicLong;

// Stand-in for gRPC's outlier detection call counter: the successful and failed calls of an endpoint.
public final class CounterPair {
    public final AtomicLong successCount = new AtomicLong();
    public final AtomicLong failureCount = new AtomicLong();
}
