package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that the track menu's edit row launches when signed in (DispatchAction2's kind 3; it makes
 * kind 1): the track is taken out of the account playlist [playlistId] (AccountPlaylistRepository.addTrack removes it
 * there and from the cached page), and a removal is reported. Kind 0, which LaunchAction2 makes, has no
 * body in any file.
 */
class SignInFlow(
    @JvmField val app: AppContainer,
    @JvmField val playlistId: String,
    @JvmField val track: Track,
    @JvmField val navigator: ChartController,
    completion: Continuation<Any?>?,
    @JvmField val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { removeFromPlaylist() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun removeFromPlaylist() {
        if (kind != 1.toByte()) return
        val result = app.getRecents().addTrack(playlistId, track)
        if (result is Success<*>) {
            navigator.logger.showMessage("Removed \u201C" + track.title + "\u201D")
        }
    }
}
