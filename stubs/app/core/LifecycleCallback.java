package app.core;

// Stand-in for a lifecycle library's event observer: told of each step an owner's lifecycle takes.
public interface LifecycleCallback {
    void onStateChanged(Lifecycle lifecycle, LifecycleEvent lifecycleEvent);
}
