package app.core

import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The keep layer's names as PulseAnimator (a keep's indicator) reads them, joined to the tree's or written from it.

/** A rect on the screen (Compose's Rect) under the name PulseAnimator gives an indicator's anchor. */
typealias ScreenRect = Point2

/** A track's id under the name PulseAnimator takes a dismissal back by. */
typealias TrackKey = TrackId

/** A keep item's run (StorageTask) under the name PulseAnimator launches an indicator's by (kinds 0 and 1). */
typealias PulseFadeOut = StorageTask

/** The keep layer's sizes under the name PulseAnimator reads them by. */
object PulseMetrics {
    /** A keep item's side in dp. */
    @JvmField
    val sizeLarge = OfflineStorageDefaults.itemSize
}

/**
 * A keep item made for one keep (PulseAnimator): whether it tracks the anchor it was kept from, and whether nothing
 * was playing; finished and running as the animator checks them after 15 seconds.
 */
class PulseIndicator(track: Track, @JvmField val anchored: Boolean, @JvmField val idle: Boolean) : KeepItem(track, false, false) {
    val finished: Boolean
        get() = isFinished

    /** Whether its rise is still running. */
    fun isRunning() = rise.isRunning
}

/** Kind 1: waits until the manager's keep store lists [track]'s keep status, that is until the keep has registered. */
class WaitForTrack(
    private val state: OfflineStorageManager,
    private val track: Track,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        check(kind == 1) { "no wait of kind $kind" }
        return (suspend { state.store.downloadState.first { CanvasState.lookup(track.trackId, it as Map<*, *>) != null } })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}

/**
 * A keep's indicator brings the keep launch's two indicators in when no launch shows them, and takes them back once it
 * has finished, unless a launch has started meanwhile.
 */
class PulseFadeIn(
    private val state: OfflineStorageManager,
    private val indicator: KeepItem,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        val launch = state.pending
        launch.indicators.forEach { it.animateTo(1.0f) }
        indicator.finished.first { it == true }
        if (!launch.current.value) {
            launch.indicators.forEach { it.snapTo(0.0f) }
        }
        return Unit
    }
}
