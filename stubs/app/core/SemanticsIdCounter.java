package app.core;

import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for the semantics modifier's id counter under the name the settings rows read: SemanticsKt's counter.
public final class SemanticsIdCounter {
    public static final AtomicInteger COUNTER = SemanticsKt.nextId;

    private SemanticsIdCounter() {
    }
}
