package app.core

import android.app.Activity
import android.view.WindowManager
import kotlin.coroutines.Continuation

/**
 * When the track changes (or an overlay comes or goes): the new track gets an artwork layer over the last
 * one (two are kept, the older fading out) and its own video player (the others stop being active and are
 * released), and the screen is kept awake while a video plays with no overlay over it (savedFlag records
 * that the flag was set, so it can be cleared).
 */
class LaunchLambda(
    @JvmField val overlay: OverlayController,
    @JvmField val track: Track,
    @JvmField val activity: Activity?,
    @JvmField val artworkList: HistoryList,
    @JvmField val infoList: HistoryList,
    @JvmField val savedFlag: SettableValue,
    completion: Continuation<*>?,
) : EffectBody() {
    override suspend fun run(receiver: Any?) {
        if ((artworkList.lastOrNull() as HistoryRecord?)?.track?.trackId != track.trackId) {
            artworkList.add(HistoryRecord(track))
            while (artworkList.size > 2) artworkList.removeAt(0)
        }
        for (player in infoList.toList()) {
            val state = player as PlayerState3
            if (state.track.trackId != track.trackId) {
                state.release()
                infoList.remove(state)
            }
        }
        if (infoList.none { (it as PlayerState3).track.trackId == track.trackId }) infoList.add(PlayerState3(track))
        val keepAwake = PlayerScreenKt.isVideoMedia(track) && overlay.active.value != true
        val window = activity?.window ?: return
        if (keepAwake) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            savedFlag.value = true
        } else if (savedFlag.value == true) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            savedFlag.value = false
        }
    }
}
