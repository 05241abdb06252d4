package app.core;

/** A drag's state as PlaybackLambda kind 4 reads it: while active, the drag's moves are ignored. */
public class DragState {
    public boolean active;
    /** How far the dragged item stands from its rest, sprung back by AnimationJob kind 1. */
    public final Animatable2 offset = new Animatable2(0.0f);

    /**
     * As a scroll's state (TaggedFunction3 kind 11 moves it by a delta): the scrolled pixels, the fraction of a pixel
     * the last delta left over, and the most the scroll reaches.
     */
    public final IntStateHolder state = new IntStateHolder(0);
    public float remainder;
    public final IntStateHolder upperBound = new IntStateHolder(Integer.MAX_VALUE);
}
