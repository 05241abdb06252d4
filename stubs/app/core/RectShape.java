package app.core;

// Stand-in for androidx.compose.ui.graphics.RectangleShape. Kept for the chain; nothing is drawn.
public final class RectShape implements Shape, SurfaceShape {
    public static final RectShape INSTANCE = new RectShape();

    private RectShape() {
    }
}
