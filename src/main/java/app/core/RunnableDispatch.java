/*
 * Runnable that reports a result to one ListenerSink, using the target broadcaster's priority and
 * executor.
 */
package app.core;

public final class RunnableDispatch implements Runnable {
    public final byte action;
    public final ListenerBroadcaster target;
    public final ListenerSink argument;

    public RunnableDispatch(final ListenerBroadcaster target, final ListenerSink argument, final byte action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        byte action = this.action;
        ListenerSink listener = this.argument;
        ListenerBroadcaster target = this.target;
        // Action 0 calls onSuccess, and any other action value calls onFailure, with the same two
        // arguments.
        switch (action) {
            case 0:
                listener.onSuccess(target.priority, target.executor);
                return;
            default:
                listener.onFailure(target.priority, target.executor);
                return;
        }
    }
}
