package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The liked songs' Sync press (SyncAction kind 10): the account's Liked Music playlist, fetched whole, liked here too. */
object LikedSongsSync {
    @JvmStatic
    fun launch(scope: CoroutineScope, container: AppContainer): Job = scope.launch {
        val tracks = container.sync.fetchTracks("ytm:LM|playlist") ?: return@launch
        container.trackDao.addLikedTracks(tracks)
    }
}
