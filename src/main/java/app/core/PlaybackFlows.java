package app.core;

/**
 * Counts the now-playing artwork's counter shows (CounterUtils.render): the songs skipped and the songs queued while
 * the screen is open. No file shows what counts them, so both stay 0 and the counter shows nothing.
 */
public final class PlaybackFlows {
    public static final ObservableState SKIP_STATE = new BaseState.Collected(0);
    public static final ObservableState QUEUED_STATE = new BaseState.Collected(0);

    private PlaybackFlows() {
    }
}
