package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Takes a track out of the phone's kept tracks (its file and its entry), off the main thread. */
class KeptTrackRemoval(private val store: TrackStore, private val trackId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { store.remove(trackId) }
    }
}
