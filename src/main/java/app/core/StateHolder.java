package app.core;

/**
 * Holds one EdgePaint callback, fixed when the holder is built.
 */
public final class StateHolder {
    public final EdgePaint callback;
    /** The state a holder's content is drawn in (NoticeContentLambda's last kind). */
    public final HolderState state = new HolderState();

    public StateHolder(EdgePaint callback) {
        this.callback = callback;
    }
}
