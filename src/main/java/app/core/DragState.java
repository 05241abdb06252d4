package app.core;

/** A drag's state as PlaybackLambda kind 4 reads it: while active, the drag's moves are ignored. */
public class DragState {
    public boolean active;
    /** How far the dragged item stands from its rest, sprung back by AnimationJob kind 1. */
    public final Animatable2 offset = new Animatable2(0.0f);
}
