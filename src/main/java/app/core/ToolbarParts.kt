package app.core

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A text selection's floating toolbar on its view (TaskRunner kind 1 shows it until its signal completes):
 * session is closed when it goes, menuTransform may replace the menu, and the posted show and hide
 * runnables and the shown action mode are kept here.
 */
class FloatingToolbar(@JvmField val view: View, @JvmField val session: AutoCloseable) {
    @JvmField var menuTransform: ((ToolbarMenu) -> ToolbarMenu?)? = null
    @JvmField var showRunnable: Runnable? = null
    @JvmField var hideRunnable: Runnable? = null
    @JvmField var actionMode: ActionMode? = null
}

/** Completes when the toolbar's menu is done with (an item picked, or the menu closed). */
class ToolbarSignal {
    @JvmField val completion = CompletableDeferred<Unit>()
}

/** What the toolbar's items do to the selection: copy it, or select all the text. */
class ToolbarRequest(@JvmField val copy: () -> Unit, @JvmField val selectAll: () -> Unit)

/** The toolbar's item of kind 0 (Copy) or 1 (Select all): runs the request's action. */
class MenuAction(@JvmField val toolbar: FloatingToolbar, @JvmField val request: ToolbarRequest, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 0) request.copy() else request.selectAll()
}

/** The toolbar's menu: Copy and Select all, on view; signal completes when it closes. */
class ToolbarMenu(
    @JvmField val signal: ToolbarSignal,
    @JvmField val copy: () -> Unit,
    @JvmField val selectAll: () -> Unit,
    @JvmField val view: View,
)

/** The floating action mode's callback for menu: its two items, each run then closing the menu. */
class MenuActionModeCallback(@JvmField val menu: ToolbarMenu) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, items: Menu): Boolean {
        items.add(0, 0, 0, "Copy")
        items.add(0, 1, 1, "Select all")
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, items: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (item.itemId == 0) menu.copy() else menu.selectAll()
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        menu.signal.completion.complete(Unit)
    }
}

/** Shows menu as the view's floating action mode, on the view's own thread. */
class ShowMenuRunnable(
    @JvmField val toolbar: FloatingToolbar,
    @JvmField val menu: ToolbarMenu,
    @JvmField val signal: ToolbarSignal,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        val mode = toolbar.view.startActionMode(MenuActionModeCallback(menu), ActionMode.TYPE_FLOATING)
        if (mode == null) signal.completion.complete(Unit) else toolbar.actionMode = mode
    }
}

/** Kind 4: hides the toolbar's action mode, on the view's own thread. */
class ToolbarTask(@JvmField val toolbar: FloatingToolbar, @JvmField val kind: Int) : Runnable {
    override fun run() {
        toolbar.actionMode?.finish()
        toolbar.actionMode = null
    }
}

/** A text producer waiting its turn (TaskRunner kind 2 shows it in its host's textFlow while it runs). */
class PendingTask(@JvmField val sourceOperator: TextProducer) {
    /** As a bring-into-view request (SwitchTask kind 5): the bounds it asks for, and its caller waiting. */
    @JvmField var probe: ClickAction? = null
    @JvmField var continuation: Continuation<Any?>? = null
}

/** Produces a text field's content. */
fun interface TextProducer {
    suspend fun produce()
}

/** Holds the pending task whose text is being produced, or null. */
interface TaskHost {
    val textFlow: MutableStateFlow<PendingTask?>
}

/** A change to a source's library (TaskRunner kind 3 hands it to MediaSource.apply). */
interface MediaChange {
    suspend fun applyTo(source: MediaSource): Marker4
}
