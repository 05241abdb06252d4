package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Effect bodies over the app container, by kind. 14: when the settings screen opens, the phone's music is read
 * again (where the audio permission allows it), so the Music section counts the songs in its folders.
 */
class ContainerEffect(
    @JvmField val container: AppContainer,
    @JvmField val state: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : EffectFunction<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private fun run() {
        val library = container.network
        if (library.canScan()) library.refresh()
    }
}
