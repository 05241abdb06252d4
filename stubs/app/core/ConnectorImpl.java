package app.core;

// Stand-in for the support library's MediaSessionCompat as the legacy session stub uses it: keeps the playback state last published.
public final class ConnectorImpl {
    public MediaState state;

    /** Sets the session's playback state (setPlaybackState). */
    public void publish(MediaState state) {
        this.state = state;
    }
}
