package app.core

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * Follows the Cast context's sessions: a started or resumed session takes playback to the TV
 * (CastManager.beginSession, which has the current CastPlayer connect and load); an ending one
 * hands the TV's position and play state back to the phone's player before CastPlayer disconnects, and the device's
 * name leaves the route state.
 */
object CastSessionWatcher : SessionManagerListener<CastSession> {
    override fun onSessionStarted(session: CastSession, sessionId: String) = began(session, false)

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = began(session, true)

    private fun began(session: CastSession, resumed: Boolean) = CastManager.beginSession(session, resumed)

    override fun onSessionEnding(session: CastSession) {
        val cast = CastManager.castPlayer ?: return
        val phone = cast.sessionHolder() ?: return
        if (!cast.active) return
        // The TV's own clock (its place while no load is under way): CastPlayer.position names the last load's or seek's
        // start for 8 s after it.
        val position = cast.remoteMedia?.takeIf { !cast.loading }?.approximateStreamPosition ?: cast.position
        val playing = cast.playWhenReady
        // Disconnected first: while the cast is active, the service's listener hands a local play to the TV.
        cast.disconnect()
        phone.seekTo(position)
        phone.playWhenReady = playing
    }

    override fun onSessionEnded(session: CastSession, error: Int) {
        CastManager.castPlayer?.disconnect()
        // No device is played on any more: the name beginSession published goes (the player's "Playing on …").
        val info = CastManager.routeInfoState.value as SubtitleInfo
        CastManager.routeInfoState.updateValue(null, SubtitleInfo.copy(info, null, null, false, false, 27))
        CastManager.updateRoutes()
    }
}
