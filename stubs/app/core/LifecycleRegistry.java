package app.core;

// Stand-in for a lifecycle library's registry as DeferredTask kind 11 uses it: it takes the events sent to it.
public final class LifecycleRegistry {
    public LifecycleEvent lastEvent;

    public void dispatchEvent(LifecycleEvent event) {
        this.lastEvent = event;
    }
}
