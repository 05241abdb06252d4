package app.core;

/** A media session's controller as the media-button receiver reaches it: the session it sends to. */
public final class MediaController {
    public final Object session;

    public MediaController(SessionWrapper session) {
        this.session = session;
    }
}
