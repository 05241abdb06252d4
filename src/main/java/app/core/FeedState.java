package app.core;

/**
 * Where a page's feed stands while ErrorMessages.rememberPlayableState loads it: Absent (loading,
 * nothing cached), Present with the loaded feed, or a UserMessage telling what failed.
 */
public abstract class FeedState implements MediaObserver {
    FeedState() {
    }
}
