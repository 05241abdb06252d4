package app.core;

/** A drag's state as PlaybackLambda kind 4 reads it: while active, the drag's moves are ignored. */
public final class DragState {
    public boolean active;
}
