package app.core;

/** Hands one ListenerBroadcaster event with a value to a listener: kind 6 an error, kind 7 a result. */
public final class NotifyTask implements Runnable {
    public final ListenerBroadcaster target;
    public final ListenerSink listener;
    public final Object value;
    public final byte kind;

    public NotifyTask(ListenerBroadcaster target, ListenerSink listener, Object value, byte kind) {
        this.target = target;
        this.listener = listener;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            listener.onError(target.priority, target.executor, (Exception) value);
        } else {
            listener.onResult(target.priority, target.executor, (JsonReader2) value);
        }
    }
}
