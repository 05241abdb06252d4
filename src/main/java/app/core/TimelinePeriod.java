package app.core;

/**
 * One period of a PlaybackTimeline as fillPeriod leaves it: the window that holds it.
 */
public final class TimelinePeriod {
    public int windowIndex;
}
