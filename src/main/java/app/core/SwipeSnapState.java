package app.core;

/**
 * A swipe that snaps once its offset runs past a limit: the offset grows with the scroll deltas,
 * and snap ends the swipe toward one end and starts the offset again from zero.
 */
public final class SwipeSnapState {
    public float offset;
    public float lowerLimit;
    public float upperLimit;
    /** The end the last snap went to: TRUE the lower, FALSE the upper, null before any snap. */
    public Boolean snappedTo;

    public void snap(boolean lower) {
        snappedTo = lower;
        offset = 0.0f;
    }
}
