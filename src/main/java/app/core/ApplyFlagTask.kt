package app.core

/** Stores the opposite of [enabledFlow]'s value for [track]. */
class ApplyFlagTask(
    private val host: AppContainer,
    private val track: Track,
    private val enabledFlow: FlagState,
    private val mode: Byte,
) {

    suspend fun invokeSuspend() {
        with(PlayerComponents.TitleStyle) {
            // The stored value is the inverse of the current flag, so true stores false.
            val liked = !enabledFlow.value
            host.trackDao.setTrackLiked(track, liked)
        }
    }
}
