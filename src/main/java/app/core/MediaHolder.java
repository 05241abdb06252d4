package app.core;

import androidx.media3.session.MediaSession;

/**
 * The media-button receiver's target (AppBroadcastReceiver kind 4): a media session reached through its controller
 * reference, to which a media button is handed.
 */
public final class MediaHolder {
    public static final class ControllerRef {
        public final Object sessionRef;

        public ControllerRef(MediaController sessionRef) {
            this.sessionRef = sessionRef;
        }
    }

    public final ControllerRef controller;

    public MediaHolder(MediaSession session) {
        this.controller = new ControllerRef(new MediaController(new SessionWrapper(session)));
    }
}
