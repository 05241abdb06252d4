package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/** Kind 3: the player screen's message: shown for 2.5 s, then cleared. Restarted by each new message. */
class SeekSync(
    @JvmField val message: SettableValue,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : EffectBody() {
    override suspend fun run(receiver: Any?) {
        if (message.value == null) return
        delay(2_500)
        message.value = null
    }
}
