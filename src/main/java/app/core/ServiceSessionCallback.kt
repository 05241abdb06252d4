package app.core

import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession

/**
 * The playback service's session callback: a controller is let in only when the service trusts it
 * (the check is passed in, e.g. PlaybackService::isTrustedController).
 */
class ServiceSessionCallback(
    private val trusted: (MediaSession, MediaSession.ControllerInfo) -> Boolean,
) : MediaLibrarySession.Callback, SessionCallback {
    override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult =
        if (trusted(session, controller)) MediaSession.ConnectionResult.accept() else MediaSession.ConnectionResult.reject()
}
