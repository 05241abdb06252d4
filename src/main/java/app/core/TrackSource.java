/*
 * Contract for objects that create tracks and report state and duration.
 */
package app.core;

public interface TrackSource {
    Point2 createTrack(LayoutTable table);

    ActionSpec getState();

    long getDuration(LayoutTable table);
}
