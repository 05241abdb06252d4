package app.core;

/**
 * The timeline a playback event was reported against: its windows and, per window, its periods,
 * each period known by a uid. PlaybackEventTime compares two timelines with equals.
 */
public abstract class PlaybackTimeline {

    /** The number of windows. */
    public abstract int windowCount();

    /** The index of the period with this uid, or -1 if the timeline does not have it. */
    public abstract int indexOfPeriod(Object uid);

    /** The uid of the period at this index. */
    public abstract Object periodUid(int periodIndex);

    /** Fills window with the window at this index and returns it. */
    public abstract WindowInfo fillWindow(int windowIndex, WindowInfo window);

    /** Fills period with the period at this index (with its ids when setIds) and returns it. */
    public abstract TimelinePeriod fillPeriod(int periodIndex, TimelinePeriod period, boolean setIds);
}
