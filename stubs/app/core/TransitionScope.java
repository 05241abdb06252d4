package app.core;

// Stand-in for Compose's SharedTransitionScope as the playlist header's card uses it: the card reports where it was
// placed, and while a shared transition runs it is drawn at the offset the transition gives (a packed (x, y) px
// offset; zero when no transition runs, as here, where no screen starts one).
public final class TransitionScope {
    public Object placed;
    public long offset;
}
