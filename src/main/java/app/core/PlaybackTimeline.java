package app.core;

/**
 * The timeline a playback event was reported against: its windows and, per window, its periods,
 * each period known by a uid. PlaybackEventTime compares two timelines with equals.
 */
public abstract class PlaybackTimeline {

    /** A timeline without windows or periods. */
    public static final PlaybackTimeline EMPTY = new PlaybackTimeline() {
        @Override
        public int windowCount() {
            return 0;
        }

        @Override
        public int indexOfPeriod(Object uid) {
            return -1;
        }

        @Override
        public Object periodUid(int periodIndex) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public WindowInfo fillWindow(int windowIndex, WindowInfo window) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public TimelinePeriod fillPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
            throw new IndexOutOfBoundsException();
        }
    };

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
