package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The names LyricsPollingCoroutine's kinds read the container's parts by.

/** The kept add-on source addresses. */
val PrefsStore.sourceIds: ReadOnlyStateCell
    get() = addonsFlow

/** The playlist importer, under the name MainScreen's import state also reads it by (kind 2). */
fun AppContainer.session(): PlaylistImporter = getArtistArt()

/** Puts the importer back to idle when no import runs (kind 2). */
fun PlaylistImporter.restore(continuation: Continuation<*>): Any? {
    if (job?.isActive != true) playlistFlow.value = ImportIdle
    return Unit
}

/** What the folder changes rescan (kinds 7 and 10): the phone's music. */
val AppContainer.updater: LocalMediaSource
    get() = network

/** Reads the phone's music again on the I/O dispatcher, where the audio permission allows it. */
@Suppress("UNCHECKED_CAST")
fun LocalMediaSource.update(continuation: Continuation<*>): Any? =
    suspend { withContext(Dispatchers.IO) { if (canScan()) reloadLibrary() } }
        .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** The library's liked songs (kind 5). */
val LibraryRepository.all: Flow<List<Track>>
    get() = likedTracks

/** The library's most played songs with their counts (kind 6). */
fun LibraryRepository.frequent(limit: Int): Flow<List<TrackStat>> = observeTrackStats(limit)

/** collect with the caller's continuation handed in, as the kinds' frames call it. */
@Suppress("UNCHECKED_CAST")
fun Flow<*>.collect(collector: FlowCollector<*>, continuation: Continuation<*>): Any? =
    suspend { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }
        .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** Reached only if a state flow's collect returned, which it never does. */
object CollectEnd {
    fun reached(): Nothing = throw IllegalStateException("a state flow's collect returned")
}

/**
 * Loads again, on the container's scope, each kept add-on source that is not live (kinds 0 and 1 call it when
 * online).
 */
fun AppContainer.reload() {
    val missing = (mediaStore.addons.value as List<*>).map { it.toString() }
        .filter { dataSources.sourcesById[StreamSource.addonId(it)] == null }
    for (address in missing) {
        appScope.launch { AddonManifestLoader().resolve(address, httpClient, dataSources, mediaStore) }
    }
}

/** The container's collectors by kind: 4 takes the online state and reloads the missing sources once online. */
class OwnerFlowCollector(private val owner: AppContainer, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == true) owner.reload()
    }
}
