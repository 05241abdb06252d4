/*
 * Loads the track named by a pending (artist, track id) request into a staged source, then drives
 * a per-frame loop for it. When the request is null, it fades the animation fraction out with the
 * animatable spring, clears the source and pending states and resets the fraction to 1. Otherwise
 * it waits for the ready flag, looks up the track's artwork in the list, passes everything to
 * TrackLoadUtils.runBlock and publishes the result unless the name state has moved on. The frame
 * loop has no exit of its own and ends only by an exception such as cancellation.
 */
package app.core

import android.content.Context

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos

import kotlinx.coroutines.flow.first

class TrackLoader(
    private val animation: TrackAnimation,
    private val progress: AnimatedFloat,
    private val animatable: Animatable2,
    private val cache: SettableValue,
    private val loadingState: SettableValue,
    private val pendingState: SettableValue,
    private val sourceFlow: SettableValue,
    private val readyState: SettableValue,
    private val listState: SettableValue,
    private val context: Context,
    private val settings: Lock,
    private val useCache: Boolean,
    private val progressStart: Float,
    private val nameState: SettableValue,
    private val flagState: SettableValue,
) {
    suspend fun run() {
        val request = loadingState.value as Pair<*, *>?
        if (request == null) {
            // Nothing requested: fade out the current source, then reset everything
            if (sourceFlow.value != null) {
                // The fraction is captured first so each spring frame scales the starting value:
                // with a start of 0.6 and an animatable value of 0.5, the fraction becomes 0.3.
                val startFraction = animation.fraction.floatValue
                animatable.animateTo(0f, MotionSpecs.spring(0.28f, 1.0f, null)) {
                    animation.fraction.floatValue = startFraction * value
                }
            }
            sourceFlow.setValue(null)
            pendingState.setValue(null)
            animation.active.setValue(false)
            animation.fraction.floatValue = 1f
            animatable.snapTo(1f)
            return
        }
        val artistName = request.first as String
        val trackId = request.second as String
        // Suspends until readyState holds true, so the list below is read only after that point.
        snapshotFlow { readyState.value }.first { it == true }
        val list = listState.value as List<Track>
        // If no track matches, resolvedTrack and artworkUrl are null and the entry is still built
        // with no artwork.
        val resolvedTrack = list.firstOrNull { it.trackId == trackId }
        val artworkUrl = (resolvedTrack as? Track)?.artwork?.sizedUrl(1080)
        val entry = TrackLoaderEntry(
            artistName,
            trackId,
            artworkUrl,
            context,
            settings,
            pendingState,
            useCache,
            readyState,
            listState,
            progressStart,
        )
        // A null result from runBlock ends run with no state changed.
        val staged = TrackLoadUtils.runBlock(entry) as TrackSource? ?: return

        // Drop the result if another track was requested meanwhile
        if (nameState.value != artistName && nameState.value != trackId) return

        sourceFlow.setValue(staged)
        animation.active.setValue(true)
        progress.floatValue = 0f
        animation.fraction.floatValue = 1f
        // Snapping back to 1 means a later fade-out starts from the full value.
        animatable.snapTo(1f)

        val frameState = FrameAccumulator()
        val frameTime = TrackFrameTime()
        // Runs until cancelled; waits while paused and nothing is cached
        while (true) {
            if (flagState.value != true && cache.value == null) {
                snapshotFlow { flagState.value == true || cache.value != null }.first { it }
                // Cleared after each wait, so the next FrameStep sees a zero time rather than one
                // from before the pause.
                frameTime.nanos = 0L
            }
            withFrameNanos(FrameStep(cache, artistName, trackId, frameTime, frameState, progress, animation))
        }
    }
}
