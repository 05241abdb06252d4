/*
 * Adapts a view and its owner into a LayoutProvider that forwards getTarget to the enclosing
 * scope. collectAndBind launches a coroutine that collects a flow and binds the results through
 * the shared pending reference.
 */
package app.core

import android.view.View
import java.util.concurrent.atomic.AtomicReference

internal class ViewCollector(
    val view: View,
    val owner: ViewOwner,
    val scope: LayoutProvider,
) : LayoutProvider {
    val pending: AtomicReference<Any?> = AtomicReference<Any?>(null)

    override fun getTarget(): TargetContext = scope.getTarget()

    suspend fun collectAndBind(flow: DataFlow) {
        val collectTask = CollectLambda(flow, this)
        val callback = BindLambda(this, null)
        val runnable = AetherCoroutine(collectTask, pending, callback, null)
        launchScoped(runnable)
        ByteOperation.throwUnsupported()
    }
}
