package app.core;

// Stand-in for the draw helper IconPainter2's default kind calls: what the scope draws next is scaled by scale
// about its centre (the draw transform's scale).
public final class DrawingHelpers {
    private DrawingHelpers() {
    }

    public static void drawScaled(DrawScope scope, float scale) {
        ((CanvasTransform) scope.getDrawContext().transform).scale(scale, scale, scope.getCenter());
    }
}
