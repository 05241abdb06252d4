package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// AutomixLambda's names for the keep layer's and the charts' classes (its kinds 2, 28 and 29).
typealias TrackImporter = ChartController
typealias DownloadTracker = TrackDownloadManager
typealias TrackProgress = DownloadInfo
typealias CacheState = DownloadState

/** Kind 28's removal of a kept track from the store: MediaTask2's kind 5, as the suspend block withContext runs. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun StoreTask(store: MediaStoreHelper, trackId: String, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Any? =
    MediaTask2(store, trackId, completion, kind.toByte()) as suspend CoroutineScope.() -> Any?
