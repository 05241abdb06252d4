package app.core;

/**
 * One part of the drawing: its kind and time span, the progress along its path at key times, the path's
 * length and bounds, where the pen starts and ends, the smoothed path points it bends through, whether it
 * follows them, and the factory that builds its path (its PathBuffers).
 */
public final class CurveSegment {
    public final CurveKind kind;
    public final long startPosition;
    public final long endPosition;
    public final long[] keyTimes;
    public final float[] keyValues;
    public final float length;
    public final float minX;
    public final float minY;
    public final float maxX;
    public final float maxY;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final float[] bendPoints;
    public final boolean followsBends;
    public final ClickAction quadraticFactory;

    public CurveSegment(CurveKind kind, long startPosition, long endPosition, long[] keyTimes, float[] keyValues, float length, float minX, float minY,
                        float maxX, float maxY, float startX, float startY, float endX, float endY, float[] bendPoints, boolean followsBends,
                        ClickAction quadraticFactory) {
        this.kind = kind;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.keyTimes = keyTimes;
        this.keyValues = keyValues;
        this.length = length;
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.bendPoints = bendPoints;
        this.followsBends = followsBends;
        this.quadraticFactory = quadraticFactory;
    }
}
