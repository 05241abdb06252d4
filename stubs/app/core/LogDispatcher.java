package app.core;

import java.util.List;
import java.util.function.Consumer;

// Stand-in for LogBatcher's dispatcher: its buffer (store), its owner with the executor, and where a flush writes the
// buffered rows (handed in by its maker).
public final class LogDispatcher {
    public final Object store;
    public final Object owner;
    public final Consumer<List> writer;

    public LogDispatcher(LogBuffer store, ExecutorHolder owner, Consumer<List> writer) {
        this.store = store;
        this.owner = owner;
        this.writer = writer;
    }
}
