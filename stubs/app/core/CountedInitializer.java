package app.core;

// Stand-in for the measurement SDK's component base: a part of its service host that must be initialized before use (NetworkStateChecker).
public abstract class CountedInitializer {
    public final Object owner;
    public final int order;
    public boolean initialized;

    public CountedInitializer(ServiceHost owner, int order) {
        this.owner = owner;
        this.order = order;
    }

    /** A part that does not defer its set-up is ready once initialized. */
    public abstract boolean shouldDefer();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        shouldDefer();
        initialized = true;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
