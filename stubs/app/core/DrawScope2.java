package app.core;

// Stand-in for Compose's Canvas: what the drawing code draws on (TrackWriter is the Android one).
public interface DrawScope2 {
    /** drawLine(start, end, paint): the points are packed offsets. */
    void l(long start, long end, ColorState paint);

    /** drawRect(left, top, right, bottom, paint). */
    default void drawRect(float left, float top, float right, float bottom, ColorState paint) {
    }
}
