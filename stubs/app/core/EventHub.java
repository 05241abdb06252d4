package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for media3's media source event dispatcher: the listeners of a source's load events, each with its handler (ListenerWrapper).
public final class EventHub {
    public final CopyOnWriteArrayList listenerList = new CopyOnWriteArrayList();
}
