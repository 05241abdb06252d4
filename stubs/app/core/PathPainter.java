package app.core;

// Stand-in for Compose's DrawScope.drawPath(path, color, alpha) as the pill's overlay calls it: the path filled in
// black at that alpha (the dimming over the pill); an instance is a card's painter as DrawLambda's fanned cards hold
// them (averageColors): paint fills the card's path in its colour at the given alpha.
public final class PathPainter {
    public final long color;

    public PathPainter(long color) {
        this.color = color;
    }

    public void paint(DrawScope scope, IconPath path, PackedSize size, float alpha, ColorMatrixFilter colorFilter) {
        scope.drawPath(path, ColorValue.withAlpha(alpha, color), null);
    }

    public static void draw(DrawScope scope, IconPath path, float alpha) {
        scope.drawPath(path, ColorValue.withAlpha(alpha, ColorValue.black), null);
    }
}
