package app.core

import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.CoroutineDispatcher

// The text drag and smart-selection pieces that FileActionJob.kt's trackDrag and applySuggestedSelection name
// (nothing calls those yet): only the members they call.

/** The handle a drag holds: CursorKind. */
typealias DragAnchor = CursorKind

/** Finds what a drag from a handle at a position grabs. */
interface DragController {
    fun resolveTarget(anchor: DragAnchor, position: Long): Any?
}

/** Runs one drag gesture: each move goes to the move handler, the lift to the end handler. */
interface DragTracker {
    var target: Any?
    suspend fun track(onMove: DragMoveHandler, onEnd: DragEndHandler)
}

/** Told where the drag's target has moved. */
fun interface DragCallback {
    fun onDrag(target: Any?, position: Long)
}

/** A move of the drag: the callback gets the tracker's target and the new position. */
class DragMoveHandler(
    private val controller: DragController,
    private val tracker: DragTracker,
    private val callback: DragCallback,
    private val scope: GestureScope,
) : (Long) -> Unit {
    override fun invoke(position: Long) = callback.onDrag(tracker.target, position)
}

/** Suggests a selection around a range of the text (a text classifier), off the main thread on its dispatcher. */
interface SelectionSuggester {
    val dispatcher: CoroutineDispatcher
    fun suggestSelection(text: String, range: TextRange): TextRange?
}

/** The text layout a selection's offsets are checked against. */
interface SelectionOwner {
    fun checkOffset(offset: Int)
}

/** A field's value, its owner and the selection last applied to it. */
interface SelectionController {
    val value: TextFieldValue
    val owner: SelectionOwner
    var lastSelection: TextRange?
    fun onValueChange(value: TextFieldValue)

    companion object {
        fun createValue(text: TextAnnotation, selection: TextRange) = TextFieldValue(text, selection.packed, null)
    }
}

/** The exporter that writes a library playlist (PlaylistExporter kind 1). */
typealias FileExporter = PlaylistImporter

/** The form a file is written in. */
typealias ExportSource = ExportFormat

/** Whoever shows the export's notice. */
typealias ExportHost = PlayerController

/** Writes playlist [id] to [destination] in [format]; false when the playlist or the file can't be had. */
suspend fun FileExporter.writeTo(id: Long, format: ExportSource, destination: android.net.Uri): Boolean =
    kotlinx.coroutines.coroutineScope { PlaylistExporter(this@writeTo, id, format, destination).invoke(this) == true }

/** Compose's name for the field's text. */
val TextFieldValue.annotatedString: TextAnnotation get() = text
