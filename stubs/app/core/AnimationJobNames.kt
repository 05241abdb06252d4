// Stand-in names for what AnimationJob calls: its springs' maker (Motion, the tree's Easings), and the Compose text-field
// pieces that its copy (TextFieldSelectionManager.copy) calls under obfuscated names (kk, hw6 and t71.Q stand in their
// own files), over the tree's SelectionTracker (the selection manager), TextFieldValue, TextRangeValue and
// AndroidClipboard: the value's text and selection, the selected text, a new range, the handle state; and the names
// SuspendStepLambda's cut (kind 19) calls the same pieces by.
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

/** The same under the names the cut (SuspendStepLambda kind 19) reads (clipboard.host.manager()). */
val AndroidClipboard.host: AndroidClipboard get() = this
fun AndroidClipboard.manager(): ClipboardManager = manager

/** Compose's HandleState. */
typealias zk2 = HandleMode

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

/** The Compose text-field names SuspendStepLambda's cut (kind 19) calls, over the same pieces. */
typealias TextSelectionController = SelectionTracker
typealias HandleState = HandleMode

/** The value's text under the name the cut reads. */
val TextFieldValue.content: TextAnnotation get() = text

object RangeFactory {
    fun range(start: Int, end: Int): Long = TextRangeValue.pack(start, end)
}

/** TextFieldValue's getSelectedText, getTextBeforeSelection and getTextAfterSelection (at most maxChars each). */
object TextSlices {
    fun selectedText(value: TextFieldValue) =
        StyledText(value.text.text.substring(TextRangeValue.min(value.selection), TextRangeValue.max(value.selection)))

    fun textBefore(value: TextFieldValue, maxChars: Int): StyledText {
        val min = TextRangeValue.min(value.selection)
        return StyledText(value.text.text.substring(maxOf(0, min - maxChars), min))
    }

    fun textAfter(value: TextFieldValue, maxChars: Int): StyledText {
        val max = TextRangeValue.max(value.selection)
        return StyledText(value.text.text.substring(max, minOf(max + maxChars, value.text.text.length)))
    }
}

/** AnnotatedString.Builder over StyledText (whose plain text carries no spans). */
class StyledTextBuilder(start: StyledText) {
    private val text = StringBuilder(start.text)

    fun append(more: StyledText) {
        text.append(more.text)
    }

    fun build() = StyledText(text.toString())
}
