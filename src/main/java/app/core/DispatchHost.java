package app.core;

/** Owns the dispatcher that posts items (DeferredRunnable kind 0 hands it one). */
public class DispatchHost {
    public final Dispatcher dispatcher;

    public DispatchHost(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Posts an item; scheduled tells whether it was already scheduled once. */
    public interface Dispatcher {
        void post(DispatchItem item, boolean scheduled);
    }
}
