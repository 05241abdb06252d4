package app.core;

/** An event waiting in a queue, with the priority it was queued at. */
public class QueuedEntry {
    public final int priority;

    public QueuedEntry(int priority) {
        this.priority = priority;
    }
}
