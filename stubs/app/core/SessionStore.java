package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for media3's player listener set as the player's component listener uses it: events are queued on the player's thread and sent to every listener when dispatched.
public final class SessionStore {
    /** A HandlerHolder whose handler runs on the player's thread. */
    public final Object holder;
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();
    /** How many events were queued so far. */
    public int count;
    /** The flag of the last dispatch. */
    public Object value;

    public SessionStore(HandlerHolder holder) {
        this.holder = holder;
    }

    public void addListener(Object listener) {
        listeners.addIfAbsent(listener);
    }

    public void enqueue(Runnable event) {
        queued.add(event);
    }

    /** Sends the queued events, oldest first. */
    public void dispatch(int flag) {
        value = Integer.valueOf(flag);
        Runnable event;
        while ((event = queued.poll()) != null) {
            event.run();
        }
    }
}
