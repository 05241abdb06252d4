package app.core;

// Stand-in for Compose's Outline.Rounded: an outline given by a rounded rect.
public final class RoundedOutline extends ShapeOutline {
    public final RoundRect roundRect;

    public RoundedOutline(RoundRect roundRect) {
        this.roundRect = roundRect;
    }
}
