package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.aether.AetherApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// AutomixLambda's names for the keep layer's and the charts' classes (its kinds 2, 28 and 29).
typealias TrackImporter = ChartController
typealias DownloadTracker = TrackDownloadManager
typealias TrackProgress = DownloadInfo
typealias CacheState = DownloadState

/** Kind 28's removal of a kept track from the store: MediaTask2's kind 5, as the suspend block withContext runs. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun StoreTask(store: MediaStoreHelper, trackId: String, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Any? =
    MediaTask2(store, trackId, completion, kind.toByte()) as suspend CoroutineScope.() -> Any?

/** The app's container as kind 3 reads it (Java's name for Kotlin's container property). */
fun AetherApp.getContainer(): AppContainer = container

/** Kind 3's name for the container's player (its queue). */
val AppContainer.playback: PlayerController get() = playerController

/** The queue the player publishes, each time it changes (kind 3). */
val PlayerController.queueFlow: Flow<List<*>>
    get() = state.map { (it as CurrentTrackHolder).queue }.distinctUntilChanged()

/** Kind 3's combine transform: the latest queue and Automix setting as a pair. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CombineTransform(arity: Int, completion: Continuation<*>?, kind: Int): suspend (Any?, Any?) -> Pair<Any?, Any?> =
    { queue, automix -> Pair(queue, automix) }

/** What kind 3 does with each (queue, Automix setting) pair for the app; no file shows its body. */
class ContainerCollector(private val scope: CoroutineScope, private val app: AetherApp) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw IllegalStateException("ContainerCollector has no body")
    }
}

/** Kind 4's report of a catalogue song (its id, title, artists and artwork address) on the IO dispatcher; no file shows its body. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SongReportTask(id: String, title: String, artists: String, thumbnail: String, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { throw IllegalStateException("SongReportTask has no body") }

/** Kind 23's collector: each value the observed state takes is set on [target]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StateCollector(target: StateTarget, kind: Int): FlowCollector<Any?> = FlowCollector { target.value = it }

/** Kind 10's gesture body over a rect (kind 8 of its class); no file shows its body. */
class GestureCallbacks(private val bounds: BoundsRect, private val kind: Int) : PointerInputEventHandler {
    override suspend fun invoke(scope: Any?): Any? = throw IllegalStateException("GestureCallbacks kind $kind has no body")
}
