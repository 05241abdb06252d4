package app.core;

/** What a StoreWrapperBase is built from; callers use only the type. */
public interface WrappedStore {
}
