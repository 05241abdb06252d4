/*
 * Toggles a track's liked flag by negating the current state value and writing the result through
 * the track DAO.
 */
package app.core

/** Stores the opposite of [enabledFlow]'s value for [track]. */
class ApplyFlagTask(
    private val host: AppContainer,
    private val track: Track,
    private val enabledFlow: androidx.compose.runtime.State<Boolean>,
    private val mode: Byte,
) {

    suspend fun invokeSuspend() {
        with(PlayerComponents.titleStyle) {
            val liked = !enabledFlow.value
            host.trackDao.setTrackLiked(track, liked)
        }
    }
}
