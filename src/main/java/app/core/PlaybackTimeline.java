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
}
