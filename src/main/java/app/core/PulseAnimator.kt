/*
 * Drives one pulse indicator's lifetime. It may wait up to 1.5 seconds for the track, then places
 * the indicator at the anchor or in a default bottom-centred square and registers it in the shared
 * state. It then launches the fade coroutines, and after 15 seconds it hands an unfinished, idle
 * indicator to markAsKept. The state's entries, trackedKeys and pending flag are shared with the
 * launched fades.
 */
package app.core

/**
 * Adds a [PulseIndicator] for [track] to [state] and starts its animations; an indicator still
 * standing after 15 seconds is handed to [OfflineStorageManager.markAsKept].
 */
class PulseAnimator(
    private val isPlaying: Boolean,
    private val anchor: ScreenRect?,
    private val track: Track,
    private val state: OfflineStorageManager,
) {

    suspend operator fun invoke(scope: TaskScope) {
        // Only a paused track with a known anchor starts from that anchor, and only that case
        // waits, at most 1,500 ms, for the track.
        val willTrack = !isPlaying && anchor != null
        if (willTrack) {
            TimeoutUtils.withTimeoutOrNull(1_500L, WaitForTrack(state, track, null, 1))
        }

        state.countPending()
        state.countPending()
        val indicator = PulseIndicator(track, willTrack, !isPlaying)
        val sizePx = PulseMetrics.sizeLarge * state.scale
        val fromRect = (if (anchor != null && willTrack) anchor else null) ?: run {
            // A square of sizePx, horizontally centred at the bottom of the viewport.
            val x = (Float.fromBits((state.viewportSize shr 32).toInt()) - sizePx) / 2f
            val y = Float.fromBits((state.viewportSize and 0xffffffffL).toInt()) - sizePx
            // Packs the raw bits of two floats into one Long, x in the high 32 bits and y in the
            // low, matching how viewportSize is unpacked above.
            val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            val size = (sizePx.toRawBits().toLong() and 0xffffffffL) or (sizePx.toRawBits().toLong() shl 32)
            DelayUtils.rectOf(offset, size)
        }
        indicator.bounds.value = fromRect

        state.entries.add(indicator)
        state.trackedKeys.remove(TrackKey(track.trackId))

        state.startPending()
        if (willTrack) {
            // The fade-in is skipped while the pending flag is already set. The fade-out always
            // runs, with mode 0 when tracking and 1 otherwise.
            if (!state.pending.current.value) {
                Launcher.launch(scope, null, PulseFadeIn(state, indicator, null), 3)
            }
            Launcher.launch(scope, null, PulseFadeOut(indicator, null, 0), 3)
        } else {
            Launcher.launch(scope, null, PulseFadeOut(indicator, null, 1), 3)
        }

        DelayUtils.delay(15_000L)
        if (!indicator.finished && !indicator.isRunning()) state.markAsKept(indicator)
    }
}
