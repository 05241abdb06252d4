package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the buffer LogBatcher offers its rows to: it says when it holds its capacity, and drain hands over
// and empties what it holds.
public final class LogBuffer {
    private final int capacity;
    private ArrayList rows = new ArrayList();

    public LogBuffer(int capacity) {
        this.capacity = capacity;
    }

    /** Adds the rows; true when the buffer is full. */
    public synchronized boolean offer(List added) {
        rows.addAll(added);
        return rows.size() >= capacity;
    }

    public synchronized List drain() {
        List held = rows;
        rows = new ArrayList();
        return held;
    }
}
