package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * Kind 14: the sleep timer as the player's header shows it (the produced state): null when no timer is
 * set, -1 when playback stops after this song, else the whole seconds left, counted down each second while
 * the player is open.
 */
class TimerEffect(
    @JvmField val active: FloatState,
    @JvmField val remaining: FloatState,
    @JvmField val expanded: FloatState,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : EffectBody() {
    override suspend fun run(receiver: Any?) {
        val state = receiver as SettableValue
        while (true) {
            if (active.value != true) {
                state.value = null
                return
            }
            val left = SleepTimer.b()
            if (left == null) {
                state.value = -1L
                return
            }
            state.value = left / 1000L
            if (expanded.value != true) return
            delay(1_000)
        }
    }
}
