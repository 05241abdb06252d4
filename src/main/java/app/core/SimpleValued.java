package app.core;

/**
 * The plain press indication of one interaction source (DispatcherKind kind 0, the default indication): it follows
 * the source's interactions with no animation of its own. The UI stand-in draws no indication.
 */
public final class SimpleValued implements Valued {
    public final Fetcher interactions;

    public SimpleValued(Fetcher interactions) {
        this.interactions = interactions;
    }
}
