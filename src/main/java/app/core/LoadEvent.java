package app.core;

/** Focus state a focus target is told (MeasureCallback.setListener). */
public enum LoadEvent {
    ActiveParent,
    Inactive;

    /** Whether the target or a child of it holds the focus (FeedRenderLambda kind 0's focus change): every state but Inactive. */
    public boolean isPlaying() {
        return this != Inactive;
    }

    /** isPlaying under the name PaddedLayoutNode calls. */
    public boolean isActive() {
        return isPlaying();
    }
}
