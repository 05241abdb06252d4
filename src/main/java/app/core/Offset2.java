package app.core;

/** The karaoke page's drift (MapOverlayFunction's kind 0): its x and y, each a spring moving toward its target. */
public final class Offset2 {
    public final SpringAnimator x;
    public final SpringAnimator y;

    public Offset2(SpringAnimator x, SpringAnimator y) {
        this.x = x;
        this.y = y;
    }
}
