package app.core;

// Stand-in for Compose's DrawScope.drawPath(path, color, alpha) as the pill's overlay calls it: the path filled in
// black at that alpha (the dimming over the pill).
public final class PathPainter {
    private PathPainter() {
    }

    public static void draw(DrawScope scope, IconPath path, float alpha) {
        scope.drawPath(path, ColorValue.withAlpha(alpha, ColorValue.black), null);
    }
}
