package app.core;

// Stand-in for a lifecycle library's Lifecycle: what a lifecycle owner (LifecycleSource) hands out; its registry is
// LifecycleRegistry.
public abstract class ActivityLifecycle {
}
