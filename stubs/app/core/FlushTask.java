package app.core;

import java.util.List;

// Stand-in for LogBatcher's flush (kind 3): hands the drained rows to the dispatcher's writer.
public final class FlushTask implements Runnable {
    private final LogDispatcher dispatcher;
    private final List rows;

    public FlushTask(LogDispatcher dispatcher, List rows, byte kind) {
        this.dispatcher = dispatcher;
        this.rows = rows;
    }

    @Override
    public void run() {
        dispatcher.writer.accept(rows);
    }
}
