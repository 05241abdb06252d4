package app.core;

/**
 * Where a page's feed stands while FeedStates.rememberFeed loads it: still loading, Present with
 * the loaded feed, or Failed with the error the source answered.
 */
public abstract class FeedState {
    public static final FeedState LOADING = new Loading();

    FeedState() {
    }

    public static final class Loading extends FeedState {
        private Loading() {
        }
    }

    public static final class Failed extends FeedState {
        public final Object error;

        public Failed(Object error) {
            this.error = error;
        }
    }
}
