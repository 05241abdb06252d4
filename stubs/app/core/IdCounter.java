package app.core;

import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for the Compose UI counter that numbers pointer-input and semantics elements.
public final class IdCounter {
    private IdCounter() {
    }

    public static final AtomicInteger counter = new AtomicInteger();
}
