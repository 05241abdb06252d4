package app.core

import kotlinx.coroutines.launch

/** The now-playing like button (kind 0): likes the track, or unlikes it when the liked state says so, on the screen's scope. */
class LikeAction(
    @JvmField val scope: LayoutProvider,
    @JvmField val container: AppContainer,
    @JvmField val track: Track,
    @JvmField val likedState: FloatState,
    @JvmField val kind: Byte,
) : ClickAction {
    override fun invoke(): Any {
        val liked = likedState.value == true
        scope.launch { container.trackDao.setTrackLiked(track, !liked) }
        return Unit
    }
}
