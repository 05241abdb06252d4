package app.core;

import android.media.session.MediaSession;

/**
 * A MediaSessionHolder's session token as its controllers get it: the framework token and the
 * holder's extra binder.
 */
public final class MediaControllerImpl {
    public final MediaSession.Token token;
    public final SessionCallbackImpl extraBinder;

    public MediaControllerImpl(MediaSession.Token token, SessionCallbackImpl extraBinder) {
        this.token = token;
        this.extraBinder = extraBinder;
    }
}
