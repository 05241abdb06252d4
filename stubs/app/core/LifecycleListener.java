package app.core;

// Stand-in for a lifecycle library's LifecycleObserver: what is added to a lifecycle to watch it.
public interface LifecycleListener {
}
