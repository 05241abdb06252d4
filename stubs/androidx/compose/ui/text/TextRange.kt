// Stand-in for Compose's TextRange over the tree's TextRangeValue (start and end packed in a long).
package androidx.compose.ui.text

import app.core.TextRangeValue

typealias TextRange = TextRangeValue

fun TextRange(start: Int, end: Int): TextRange = TextRangeValue(TextRangeValue.pack(start, end))
