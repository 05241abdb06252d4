package app.core

import kotlin.coroutines.Continuation

/**
 * When the current track changes, Up next forgets its pending removals (the rows it hid while their
 * removal went to the player): the queue it now shows is the player's.
 */
class QueueLambda(
    @JvmField val currentTrack: Track?,
    @JvmField val state: CurrentTrackHolder,
    @JvmField val server: AppContainer,
    @JvmField val pending: SettableValue,
    completion: Continuation<*>?,
) : EffectBody() {
    override suspend fun run(receiver: Any?) {
        pending.value = emptyList<Any>()
    }
}
