package app.core;

/** A failed load as HomeScreenKt's pages read it (a FeedState): the title and message to show; UserMessage is the one made. */
public abstract class LoadError extends FeedState {
    public final String title;
    public final String message;

    LoadError(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
