package app.core;

// Stand-in for Compose's ContentInViewNode as its bring-into-view animation reads it: the scroll direction and the
// scrolling logic the animation scrolls through.
public final class ScrollSpec {
    public final boolean reverseDirection;
    public final ArtistViewModel logic;

    public ScrollSpec(boolean reverseDirection, ArtistViewModel logic) {
        this.reverseDirection = reverseDirection;
        this.logic = logic;
    }
}
