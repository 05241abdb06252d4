package app.core

import kotlin.coroutines.Continuation

/**
 * NoticeContentLambda's last kind's two effects over a StateHolder's state (kinds 0 and 1, keyed on the state): no file
 * shows what they run, and nothing in the program makes that kind, so they run nothing.
 */
class HolderEffect(
    @Suppress("unused") private val holder: StateHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Byte,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
