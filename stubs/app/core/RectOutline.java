package app.core;

// Stand-in for Compose's Outline.Rectangle.
public final class RectOutline extends ShapeOutline {
    public final PxRect rect;

    public RectOutline(PxRect rect) {
        this.rect = rect;
    }
}
