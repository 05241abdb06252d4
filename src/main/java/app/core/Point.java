package app.core;

/** A rect's horizontal span (start and end edges, px) as ContentLayoutFunction reads its target bounds (Point2 is one). */
public class Point {
    public final float start;
    public final float end;

    public Point(float start, float end) {
        this.start = start;
        this.end = end;
    }
}
