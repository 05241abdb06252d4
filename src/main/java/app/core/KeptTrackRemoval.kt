package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes a track out of the phone's kept tracks (its file and its entry), off the main thread: the
 * removal body of MediaTask2 kind 5, with the store's keys (CacheKey3).
 */
class KeptTrackRemoval(private val store: MediaStoreHelper, private val trackId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val entry = CanvasState.getOrNull(trackId, store.tracks.value as Map<*, *>) as TrackUriEntry?
            if (entry != null) {
                try {
                    // Failures in the provider delete, or in the deleted-row check, are ignored, so
                    // the entry is still dropped from the map and saved.
                    CounterUtils.checkRowsDeleted(store.app.contentResolver.delete(entry.uri, null, null))
                } catch (e: Throwable) {
                }
                store.tracks.updateState(null, StateFactory.minusKey(CacheKey3(trackId), store.tracks.value as Map<*, *>))
                store.save()
            }
        }
    }
}
