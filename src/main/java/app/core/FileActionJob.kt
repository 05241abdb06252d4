/*
 * Holds three suspending UI helpers. The first resolves a drag target and then tracks the gesture.
 * The second asks a suggester for a text selection and applies it. The third writes an export on
 * the IO dispatcher and shows a message with the result.
 */
package app.core

import android.net.Uri
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Resolves the drag target, then tracks the gesture until it ends.
internal suspend fun GestureScope.trackDrag(
    tracker: DragTracker,
    controller: DragController,
    anchor: DragAnchor,
    position: Long,
    callback: DragCallback,
) {
    tracker.target = controller.resolveTarget(anchor, position)
    tracker.track(
        DragMoveHandler(controller, tracker, callback, this),
        DragEndHandler(controller, tracker, anchor),
    )
}

// Applies a suggested selection only while the text and owner are still the current ones.
internal suspend fun applySuggestedSelection(
    suggester: SelectionSuggester,
    text: String,
    range: TextRange,
    previousSelection: TextRange?,
    controller: SelectionController,
    owner: SelectionOwner,
) {
    // Empty text or a collapsed range skips the suggester entirely; otherwise the suggester runs
    // on its own dispatcher.
    val suggested: TextRange? = if (text.isNotEmpty() && !range.collapsed) {
        withContext(suggester.dispatcher) { suggester.suggestSelection(text, range) }
    } else {
        null
    }
    if (suggested != null) {
        val start = suggested.start
        owner.checkOffset(start)
        val end = suggested.end
        owner.checkOffset(end)
        val selection = TextRange(start, end)
        // The suggestion is dropped if it equals the previous selection, or if the text changed or
        // another owner took the controller while it was being computed.
        if (previousSelection != selection &&
            controller.value.annotatedString.text == text &&
            owner === controller.owner
        ) {
            controller.onValueChange(SelectionController.createValue(controller.value.annotatedString, selection))
            controller.lastSelection = selection
        }
    }
}

// Writes the file off the main thread and reports the result.
internal suspend fun writeFileAndReport(
    exporter: FileExporter,
    id: Long,
    source: ExportSource,
    destination: Uri,
    host: ExportHost,
    fileName: String,
) {
    // The Boolean result of the write picks the message, and the file name appears in quotes only
    // on success.
    val written = withContext(Dispatchers.IO) { exporter.writeTo(id, source, destination) }
    host.messages.show(
        if (written) "\u201c$fileName\u201d written out"
        else "The file couldn't be written",
    )
}
