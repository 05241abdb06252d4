package app.core;

// Stand-in for androidx.compose.ui.geometry.RoundRect as RoundRect(rect, cornerRadius) makes it: a rect whose four corners share one radius (x in the high 32 bits of the packed radius, y in the low 32).
public final class RoundRect {
    public final Point2 rect;
    public final long cornerRadius;

    public RoundRect(Point2 rect, long cornerRadius) {
        this.rect = rect;
        this.cornerRadius = cornerRadius;
    }
}
