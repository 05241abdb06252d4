package app.core;

// Stand-in for Compose's Path interface under the name the shape and painter files use; MoveOp is
// the path PathFactory makes (over an android.graphics.Path).
public interface IconPath {
    void moveTo(float x, float y);

    void lineTo(float x, float y);

    void quadTo(float x1, float y1, float x2, float y2);

    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);

    void close();

    /** Empties the path (Path.reset) on a path PathFactory makes. */
    default void reset() {
        ((MoveOp) this).path.reset();
    }

    /** Path.addRoundRect(roundRect) on a path PathFactory makes. */
    static void addRoundRect(IconPath path, RoundRect roundRect) {
        Point2 r = roundRect.rect;
        ((MoveOp) path).path.addRoundRect(r.left, r.top, r.right, r.bottom, DrawingScope.x(roundRect.cornerRadius),
                DrawingScope.y(roundRect.cornerRadius), android.graphics.Path.Direction.CW);
    }
}
