package app.core

/** Likes a track in the library (a left swipe on its row), off the row's own scope. */
class FavoriteAdd(
    private val container: AppContainer,
    private val track: Track,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        container.trackDao.setTrackLiked(track, true)
    }
}
