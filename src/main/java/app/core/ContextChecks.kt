package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

/** Whether the coroutine of [context] is still active (kotlinx's isActive). */
object ContextChecks {
    @JvmStatic
    fun isActive(context: CoroutineContext): Boolean = context.isActive
}
