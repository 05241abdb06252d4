package app.core;

/**
 * A state a setting writes its new value into.
 */
public interface WritableState {
}
