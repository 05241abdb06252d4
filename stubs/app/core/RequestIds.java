package app.core;

import java.util.concurrent.atomic.AtomicLong;

// Stand-in for media3's load event id source: each load task takes the next id from counter.
public final class RequestIds {
    public static final AtomicLong counter = new AtomicLong();

    private RequestIds() {
    }
}
