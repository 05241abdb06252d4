// Stand-in names for what AnimationJob calls: its springs' maker (Motion, the tree's Easings), and the Compose text-field
// pieces that its copy (TextFieldSelectionManager.copy) calls under obfuscated names (kk, hw6 and t71.Q stand in their
// own files), over the tree's SelectionTracker (the selection manager), TextFieldValue, TextRangeValue and
// AndroidClipboard: the value's text and selection, the selected text, a new range, the handle state.
package app.core

import android.content.ClipboardManager

typealias Motion = Easings
typealias zu6 = SelectionTracker
typealias kc = AndroidClipboard

/** The value's text and selection under the names the copy reads. */
val TextFieldValue.a_3: TextAnnotation get() = text
val TextFieldValue.b: Long get() = selection

/** The clipboard's platform manager, as the copy reaches it (clipboard.a.a()). */
val AndroidClipboard.a: AndroidClipboard get() = this
fun AndroidClipboard.a(): ClipboardManager = manager

/** Compose's HandleState. */
enum class zk2 { None, Selection, Cursor }

object iv6 {
    /** TextFieldValue.getSelectedText. */
    fun c(value: TextFieldValue): TextAnnotation = TextAnnotation(
        value.text.text.substring(TextRangeValue.min(value.selection), TextRangeValue.max(value.selection)),
    )
}

object iw6 {
    /** TextRange(start, end). */
    fun a(start: Int, end: Int): Long = TextRangeValue.pack(start, end)
}
