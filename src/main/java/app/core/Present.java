package app.core;

/** A loaded feed (FeedState): value is what the source answered. */
public final class Present extends FeedState {
    public final Object value;

    public Present(Object value) {
        this.value = value;
    }
}
