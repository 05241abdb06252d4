package app.core;

/**
 * A point on a stroke and the pen's unit direction there: where a connecting curve leaves from or arrives
 * at. The byte is the Kotlin default-arguments mask of the callers' constructor call.
 */
public final class StrokePoint {
    public final float x;
    public final float y;
    public final float dx;
    public final float dy;

    public StrokePoint(float x, float y, float dx, float dy, byte defaults) {
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
    }
}
