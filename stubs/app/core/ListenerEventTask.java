package app.core;

// Stand-in for a queued event of media3's listener set: kind 11 sends the event to every listener of the store.
public final class ListenerEventTask implements Runnable {
    public final SessionStore store;
    public final Op op;
    public final byte kind;

    public ListenerEventTask(SessionStore store, Op op, byte kind) {
        this.store = store;
        this.op = op;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 11) {
            return;
        }
        for (Object listener : store.listeners) {
            op.apply(listener);
        }
    }
}
