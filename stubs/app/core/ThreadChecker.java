package app.core;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

// Stand-in for media3's ListenerSet as AudioTrackOutput posts to it: the thread its events come from (the thread that made
// the output), and the listeners each posted event (its flag, and the event, a Logger3 kind) reaches.
public final class ThreadChecker {
    public final Thread thread;
    public final CopyOnWriteArrayList<BiConsumer<Integer, Logger3>> listeners = new CopyOnWriteArrayList<>();

    public ThreadChecker(Thread thread) {
        this.thread = thread;
    }

    public void postEvent(int eventFlag, Logger3 event) {
        for (BiConsumer<Integer, Logger3> listener : listeners) {
            listener.accept(eventFlag, event);
        }
    }
}
