package app.core

import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first

/**
 * PlayerScreenKt.VideoPlayer's removal effect: once the track's video player state is released (another track
 * plays), it waits until the state has faded out of sight, then asks the player screen to drop it (onRemove takes
 * the state out of the screen's list, and its video player is released as it leaves the composition).
 */
internal class ReleasedVideoRemover(
    private val state: PlayerState3,
    private val showVideo: Boolean,
    private val onRemove: ClickAction,
    completion: Continuation<*>?,
) : EffectFunction<Any?, Any?, Any?>, Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun run() {
        if (!state.isReleased()) return
        // ThresholdGetter kind 0's rule: a released state stays while more than 0.002 of it shows.
        snapshotFlow { state.source.value > 0.002f }.first { !it }
        onRemove.invoke()
    }
}
