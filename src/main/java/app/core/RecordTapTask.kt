package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A track row's tap as `ActionInvoker`'s kind 14 records it, in the holder's scope and before the row's own action
 * runs: the track goes into the library's play history, unless history tracking is off in the settings.
 */
class RecordTapTask(
    private val analytics: PlayerStateHolder,
    private val track: Track,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (analytics.dataSource.historyTrackingFlow.state.value as Boolean) analytics.renderer.recordPlay(track)
    }
}
