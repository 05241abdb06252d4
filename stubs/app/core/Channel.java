package app.core;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

// Stand-in: Firestore's client as a listener registration reads it: its async queue (sink) and the query listeners it serves
// (a.o.d12, the client under its raw name, is one).
public class Channel {
    public final ChannelBase sink = new ChannelBase();
    public final Set<Listener> listeners = new CopyOnWriteArraySet<>();
}
