package app.core;

import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for the semantics id counter of androidx.compose.ui.semantics under the name some files read.
public final class IdCounters {
    public static final AtomicInteger NEXT = SemanticsKt.nextId;

    private IdCounters() {
    }
}
