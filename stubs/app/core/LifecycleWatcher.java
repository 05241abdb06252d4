package app.core;

// Stand-in for androidx.lifecycle.DefaultLifecycleObserver under the name the image targets use: it is told
// when its owner starts and stops, and does nothing unless the implementer overrides it.
public interface LifecycleWatcher {
    default void onStart(LifecycleHost owner) {
    }

    default void onStop(LifecycleHost owner) {
    }
}
