package app.core;

/** Whether a data-collection feature is on; callers compare it by identity. */
public interface CollectionState {
}
