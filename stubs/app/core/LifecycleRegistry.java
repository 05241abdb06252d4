package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for a lifecycle library's registry (the lifecycle an owner hands out) as DeferredTask kind 11 and
// LifecycleHelper use it: it takes the events sent to it and keeps the observers added to it.
public final class LifecycleRegistry extends ActivityLifecycle {
    public LifecycleEvent lastEvent;
    public final CopyOnWriteArrayList<LifecycleListener> observers = new CopyOnWriteArrayList<>();

    public void dispatchEvent(LifecycleEvent event) {
        this.lastEvent = event;
    }

    public void addObserver(LifecycleListener observer) {
        observers.addIfAbsent(observer);
    }
}
