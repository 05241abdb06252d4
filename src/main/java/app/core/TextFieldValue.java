/*
 * Immutable text-field state made of annotated text, a packed selection range and an optional
 * composition range. The constructor clamps both ranges to the text length. Every instance, copies
 * included, therefore holds ranges that fit its own text.
 */
package app.core;

public final class TextFieldValue {
    public final TextRangeValue composition;
    public final long selection;
    public final TextAnnotation text;

    public TextFieldValue(TextAnnotation textAnnotation, long j, TextRangeValue range) {
        TextRangeValue clampedComposition;
        this.text = textAnnotation;
        // Both ranges are clamped against the content length through RangeUtils.coerceIn. New text
        // shorter than an old range cannot leave the range out of bounds.
        this.selection = RangeUtils.coerceIn(textAnnotation.content.length(), j);
        if (range != null) {
            long packed = range.packed;
            int length = this.text.content.length();
            long coerced = RangeUtils.coerceIn(length, packed);
            clampedComposition = new TextRangeValue(coerced);
        } else {
            clampedComposition = null;
        }
        this.composition = clampedComposition;
    }

    public static TextFieldValue copy$default(TextFieldValue textFieldValue, TextAnnotation textAnnotation, long j, int i) {
        if ((i & 1) != 0) {
            textAnnotation = textFieldValue.text;
        }
        if ((i & 2) != 0) {
            j = textFieldValue.selection;
        }
        // Composition survives only when bit 4 is set; otherwise the copy has none. Bits 1 and 2
        // keep the current text and selection. The constructor then re-clamps whatever is kept
        // against the possibly new text.
        TextRangeValue range = (i & 4) != 0 ? textFieldValue.composition : null;
        textFieldValue.getClass();
        return new TextFieldValue(textAnnotation, j, range);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        // Selection is compared with TextRangeValue.areEqual on the packed long, and composition
        // and text with null-safe equality.
        return TextRangeValue.areEqual(this.selection, textFieldValue.selection) && LayoutHelper.equalsNullSafe(this.composition, textFieldValue.composition) && LayoutHelper.equalsNullSafe(this.text, textFieldValue.text);
    }

    public final int hashCode() {
        int iHashCode = this.text.hashCode() * 31;
        int i = TextRangeValue.STABILITY;
        int result = Formatter.hashLong(iHashCode, 31, this.selection);
        TextRangeValue range = this.composition;
        return result + (range != null ? Long.hashCode(range.packed) : 0);
    }

    public final String toString() {
        String selectionText = TextRangeValue.format(this.selection);
        StringBuilder sb = new StringBuilder("TextFieldValue(text='");
        sb.append(this.text);
        sb.append("', selection=");
        sb.append(selectionText);
        sb.append(", composition=");
        sb.append(this.composition);
        sb.append(')');
        return sb.toString();
    }

    public TextFieldValue(String str, long j, int i) {
        // Bit 1 defaults the text to empty and bit 2 defaults the selection to
        // TextRangeValue.ZERO; no composition is set.
        this(new TextAnnotation((i & 1) != 0 ? "" : str), (i & 2) != 0 ? TextRangeValue.ZERO : j, null);
    }
}
