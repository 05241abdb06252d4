// Stand-in names for what AnimationJob calls: its springs' maker (Motion, the tree's Easings), and the Compose text-field
// pieces that its copy (TextFieldSelectionManager.copy) calls under obfuscated names, over the tree's SelectionTracker (the selection manager), TextFieldValue, TextAnnotation
// (AnnotatedString), TextRangeValue and AndroidClipboard: the selection's checks, the selected text, a new range, the
// handle state and the clip entry.
package app.core

import android.content.ClipboardManager

typealias Motion = Easings
typealias zu6 = SelectionTracker
typealias kk = TextAnnotation
typealias kc = AndroidClipboard

/** The value's text and selection under the names the copy reads. */
val TextFieldValue.a_3: TextAnnotation get() = text
val TextFieldValue.b: Long get() = selection

/** The clipboard's platform manager, as the copy reaches it (clipboard.a.a()). */
val AndroidClipboard.a: AndroidClipboard get() = this
fun AndroidClipboard.a(): ClipboardManager = manager

/** Compose's HandleState. */
enum class zk2 { None, Selection, Cursor }

object hw6 {
    /** TextRange.collapsed. */
    fun c(range: Long): Boolean = TextRangeValue.collapsed(range)

    /** TextRange.max. */
    fun e(range: Long): Int = TextRangeValue.max(range)
}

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
