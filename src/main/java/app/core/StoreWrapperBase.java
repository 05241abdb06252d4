package app.core;

/**
 * Base of the wrappers around one store, fixed at construction.
 */
public abstract class StoreWrapperBase {
    public final WrappedStore store;

    protected StoreWrapperBase(WrappedStore store) {
        this.store = store;
    }
}
