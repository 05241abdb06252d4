/*
 * Picks one of seven suspend operations by label and casts context and deferred to the types that
 * branch expects; a mismatch throws ClassCastException. Branch 1 shows a floating action-mode
 * menu, suspends until its signal completes, then tears the menu down. Branch 2 exposes a pending
 * task through a flow while it produces. The companion adapts two-argument producer lambdas to
 * ProducedStates.produceStateWithKeys.
 */
package app.core

import android.os.Looper
import android.view.ActionMode

/** Runs one of several suspend tasks, chosen by [label], over the two captured values. */
class TaskRunner(
    private val context: Any?,
    private val deferred: Any?,
    private val label: Byte,
) : suspend () -> Any? {
    /** The form a callable reference builds it by (ReferenceAdapter kind 21), its continuation before the label. */
    constructor(context: Any?, deferred: Any?, completion: kotlin.coroutines.Continuation<*>?, label: Byte) : this(context, deferred, label)

    override suspend fun invoke(): Any? {
        return when (label.toInt()) {
            0 -> (context as MediaSource).getPlaylist((deferred as ResourceRef).id)

            1 -> {
                val toolbar = context as FloatingToolbar
                val session = toolbar.session
                val view = toolbar.view
                val signal = ToolbarSignal()
                val request = deferred as ToolbarRequest
                // Both actions share the toolbar and request and differ only by index 0 or 1.
                var menu = ToolbarMenu(signal, MenuAction(toolbar, request, 0), MenuAction(toolbar, request, 1), view)
                // A null transform result keeps the menu built above.
                val transformed = toolbar.menuTransform?.invoke(menu)
                if (transformed != null) {
                    menu = transformed
                }
                // Action modes must be started and finished on the view's own looper.
                if (Looper.myLooper() != view.handler?.looper) {
                    // The posted runnable is stored in showRunnable so the finally block can
                    // cancel it if it has not run yet.
                    val show = ShowMenuRunnable(toolbar, menu, signal, 0)
                    toolbar.showRunnable = show
                    view.post(show)
                } else {
                    val mode = view.startActionMode(MenuActionModeCallback(menu), ActionMode.TYPE_FLOATING)
                        ?: return Unit
                    toolbar.actionMode = mode
                }
                try {
                    // Suspends until the menu completes the signal; cancellation here still runs
                    // the finally block.
                    signal.completion.await()
                } finally {
                    // This cleanup runs on normal completion, on failure and on cancellation
                    // alike.
                    session.close()
                    if (Looper.myLooper() != view.handler?.looper) {
                        var hide = toolbar.hideRunnable
                        if (hide == null) {
                            // The hide runnable is created once and reused by later calls.
                            hide = ToolbarTask(toolbar, 4)
                            toolbar.hideRunnable = hide
                        }
                        view.post(hide)
                    } else {
                        toolbar.actionMode?.finish()
                    }
                    val show = toolbar.showRunnable
                    if (show != null) {
                        // Removes a pending show so a menu cannot appear after it has been torn
                        // down.
                        view.removeCallbacks(show)
                    }
                    toolbar.actionMode = null
                }
                Unit
            }

            2 -> {
                val task = deferred as PendingTask
                val textFlow = (context as TaskHost).textFlow
                try {
                    // textFlow holds the task only while produce() runs, and the finally block
                    // resets it to null even if produce() throws.
                    textFlow.value = task
                    task.sourceOperator.produce()
                } finally {
                    textFlow.value = null
                }
                Unit
            }

            3 -> (context as MediaSource).apply(deferred as MediaChange)

            // Only the observed value is passed on, cast to String, with the second argument fixed
            // to false.
            4 -> (context as MediaSource).resolve((deferred as ObservedState).value as String, false)

            5 -> (context as MetadataResolver).currentSession.related(deferred as Track)

            else -> (context as QueryService).fetch(deferred as String)
        }
    }

    /**
     * produce fixes key1 to Unit and key2 to null, so the producer is never restarted by a key
     * change.
     */
    companion object {
        /** Compose's produceState(initialValue, producer) under the name HomeScreenKt calls: ProducedStates' state, produced once. */
        @JvmStatic
        fun produce(composer: Any?, producer: Lambda2, initial: Any?): ObservableValue =
            produceFor(initial, Unit, null, producer, composer, 0)

        /** produceState(initialValue, key1, key2, producer): the producer runs again when a key changes. */
        @JvmStatic
        fun produceFor(initial: Any?, key1: Any?, key2: Any?, producer: Lambda2, composer: Any?, changed: Int): ObservableValue =
            ProducedStates.produceStateWithKeys(initial, key1, key2,
                EffectFunction<Any?, Any?, Any?> { state, continuation -> producer.invoke(state, continuation) }, composer, changed) as ObservableValue
    }
}
