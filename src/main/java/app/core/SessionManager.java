package app.core;

/**
 * The playback-analytics session manager that each PeriodHolder belongs to: it keeps one window and
 * one period that timelines fill in place while a holder maps its window to a new timeline.
 */
public final class SessionManager {
    public final WindowInfo window = new WindowInfo();
    public final TimelinePeriod period = new TimelinePeriod();
}
