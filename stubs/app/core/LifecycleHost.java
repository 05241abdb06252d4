package app.core;

// Stand-in for androidx.lifecycle.LifecycleOwner under the name the image target's start and stop hooks take it;
// Lifecycle, the owner type the event observers receive, is one.
public interface LifecycleHost {
    /** The owner's lifecycle; an owner that keeps none cannot take lifecycle-bound callbacks. */
    default LifecycleBase getLifecycle() {
        throw new UnsupportedOperationException(getClass().getName() + " keeps no lifecycle");
    }
}
