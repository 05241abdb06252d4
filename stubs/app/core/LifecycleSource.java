package app.core;

// Stand-in for a lifecycle library's LifecycleOwner: what hands out a lifecycle.
public interface LifecycleSource {
    ActivityLifecycle getLifecycle();
}
