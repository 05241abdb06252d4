package app.core;

import java.lang.ref.WeakReference;

// Stand-in for DeferredTask kind 6's network type callback: a weak link to its meter listener and the watcher.
public final class NetworkTypeCallback {
    public final WeakReference listenerRef;
    public final NetworkTypeObserver observer;

    public NetworkTypeCallback(MeterListener listener, NetworkTypeObserver observer) {
        this.listenerRef = new WeakReference(listener);
        this.observer = observer;
    }
}
