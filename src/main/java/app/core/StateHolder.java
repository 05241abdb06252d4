package app.core;

/**
 * Holds one EdgePaint callback, fixed when the holder is built.
 */
public final class StateHolder {
    public final EdgePaint callback;

    public StateHolder(EdgePaint callback) {
        this.callback = callback;
    }
}
