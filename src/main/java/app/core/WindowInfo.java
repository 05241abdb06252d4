package app.core;

/**
 * One window of a PlaybackTimeline as fillWindow leaves it: the range of its periods' indices.
 */
public final class WindowInfo {
    public int firstPeriodIndex;
    public int lastPeriodIndex;
}
