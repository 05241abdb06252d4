package app.core

import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Two jobs on a track's video player state ([PlayerState3]):
 *
 * kind 0: unless skipped, waits until the video is loaded, then releases its player and resets
 *         the published player, active flag and reload count.
 * kind 1: when a stream is pending and the job is enabled, waits 20 seconds and suppresses the
 *         video if it has still not loaded.
 */
class DelayedResetAction private constructor(
    private val kind: Int,
    private val overlay: PlayerState3,
    private val flag: Boolean,
) : EffectFunction<Any?, Any?, Any?>, Function2<Any?, Any?, Any?> {

    constructor(skip: Boolean, overlay: PlayerState3) : this(0, overlay, skip)

    constructor(overlay: PlayerState3, enabled: Boolean) : this(1, overlay, enabled)

    // PlayerScreenKt.VideoPlayer builds both as effect bodies, with their completion (null) last.
    constructor(skip: Boolean, overlay: PlayerState3, completion: Continuation<*>?) : this(0, overlay, skip)

    constructor(overlay: PlayerState3, enabled: Boolean, completion: Continuation<*>?) : this(1, overlay, enabled)

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { invoke(scope as CoroutineScope) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            0 -> {
                // A true skip flag leaves the overlay as it is.
                if (flag) return
                // Suspends until isLoaded reads true; returns at once if it already does.
                snapshotFlow { overlay.isLoaded() }.first { it }
                // The player is released before the published player, active flag and reload count are cleared.
                overlay.getVideoPlayer()?.release()
                overlay.seekFlow.value = null
                overlay.setActive(false)
                overlay.reloadCounter.intValue = 0
            }
            else -> {
                // There is no timer without a pending request, when disabled, or when already
                // loaded.
                if (overlay.getVideoStream() == null || !flag || overlay.isLoaded()) return
                delay(20000L)
                // Checked again because loading may have happened during the wait; the flag is
                // never cleared here.
                if (!overlay.isLoaded()) {
                    overlay.videoSuppressed.value = true
                }
            }
        }
    }
}
