package app.core;

import androidx.media3.session.MediaSession;

/** A media session as the media-button receiver hands it a key (mediaSession). */
public final class SessionWrapper {
    public final MediaSession mediaSession;

    public SessionWrapper(MediaSession mediaSession) {
        this.mediaSession = mediaSession;
    }
}
