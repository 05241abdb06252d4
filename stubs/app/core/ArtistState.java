package app.core;

// Stand-in for Compose's scroll scope that a drag's deltas go to: applyDelta scrolls by a packed offset from the
// given source (1: user input) and answers the part consumed.
public abstract class ArtistState {
    public abstract long applyDelta(int source, long delta);
}
