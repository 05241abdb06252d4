package app.core;

// Stand-in for media3's media-notification update request (MediaSessionService): which session's notification to refresh.
public final class UpdateRequest {
    public final Object session;

    public UpdateRequest(Object session) {
        this.session = session;
    }
}
