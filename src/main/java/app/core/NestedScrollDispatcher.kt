/*
 * Routes nested-scroll events to the node reached through parentNode.scrollParent() and wraps the
 * amount it reports in a DurationValue, using 0 when no node answers. Only pre-scroll falls back
 * to childNode; fling calls go to the parent alone, and preFling is the same call as
 * dispatchFling.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class NestedScrollDispatcher {
    var parentNode: ScrollNode? = null

    var childNode: ScrollNode? = null

    // provider for the modifier node coroutine scope to be able to launch coroutines
    var scopeProvider: ClickAction = DerivedStateFn(this, 10)
    var scope: CoroutineScope? = null

    suspend fun dispatchPreScroll(available: Long, source: Long): DurationValue {
        // without a parent the child node receives the event
        val consumed = if (parentNode?.scrollParent() == null) {
            // This branch is also taken when parentNode itself is null, because the safe call then
            // yields null.
            childNode?.preScroll(available, source)?.value ?: 0L
        } else {
            parentNode?.scrollParent()?.preScroll(available, source)?.value ?: 0L
        }
        return DurationValue(consumed)
    }

    suspend fun dispatchFling(available: Long): DurationValue {
        val consumed = parentNode?.scrollParent()?.fling(available)?.value ?: 0L
        return DurationValue(consumed)
    }

    suspend fun preFling(available: Long): DurationValue = dispatchFling(available)

    suspend fun postFling(consumed: Long, available: Long): DurationValue =
        DurationValue(parentNode?.scrollParent()?.postFling(consumed, available)?.value ?: 0L)

    /**
     * Fails with IllegalStateException when scopeProvider returns null.
     */
    fun requireScope(): CoroutineScope =
        scopeProvider.invoke() as CoroutineScope? ?: throw IllegalStateException(
            "in order to access nested coroutine scope you need to attach " +
                "dispatcher to the `Modifier.nestedScroll` first."
        )
}
