/*
 * A Runnable that, when run, passes the target's priority and executor fields, followed by the
 * stored progress value, to the listener's onProgress in that argument order.
 */
package app.core;

/** Hands a ListenerBroadcaster's progress to a listener (kind 1). */
public final class ProgressTask implements Runnable {
    public final ListenerBroadcaster target;
    public final ListenerSink listener;
    public final int progress;
    public final byte kind;

    public ProgressTask(ListenerBroadcaster target, ListenerSink listener, int progress, byte kind) {
        this.target = target;
        this.listener = listener;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onProgress(target.priority, target.executor, progress);
    }
}
