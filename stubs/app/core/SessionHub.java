package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for media3's DRM session event dispatcher of a source: its listeners, each with its handler (HandlerHolder).
public final class SessionHub {
    public final CopyOnWriteArrayList handlerList = new CopyOnWriteArrayList();
}
