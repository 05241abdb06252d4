package app.core;

// Stand-in for a lifecycle library's event helpers: the event that leaves a state going down.
public final class LifecycleEvents {
    private LifecycleEvents() {
    }

    /** The event that takes an owner down out of state (null where no event does). */
    public static LifecycleEvent eventFor(LifecycleState state) {
        switch (state) {
            case CREATED:
                return LifecycleEvent.ON_DESTROY;
            case STARTED:
                return LifecycleEvent.ON_STOP;
            case RESUMED:
                return LifecycleEvent.ON_PAUSE;
            default:
                return null;
        }
    }
}
