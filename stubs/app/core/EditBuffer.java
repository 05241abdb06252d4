package app.core;

// Stand-in for Compose's EditingBuffer: a field's text, selection and composition (d..e, -1 when none) while
// edit commands run; text and f are the same text.
public class EditBuffer {
    public final TextSource text;
    public final TextSource f;
    public int selectionStart;
    public int selectionEnd;
    /** Composition start, -1 without one. */
    public int d = -1;
    /** Composition end, -1 without one. */
    public int e = -1;

    public EditBuffer(String text, long selection) {
        this.text = new TextSource(text);
        this.f = this.text;
        setSelection(TextRangeValue.start(selection), TextRangeValue.end(selection));
    }

    /** Where a segment split starts (SwitchTask kind 23): moveTo puts the cursor relative to it. */
    public int offset;

    public void moveTo(int relative) {
        setSelection(offset + relative, offset + relative);
    }

    public int indexOf(TextAnchor anchor) {
        return anchor.index;
    }

    public char charAt(int index) {
        return text.charAt(index);
    }

    public void setSelection(int start, int end) {
        selectionStart = Math.min(start, end);
        selectionEnd = Math.max(start, end);
    }

    /** Sets the composition (setComposition). */
    public void m(int start, int end) {
        d = start;
        e = end;
    }

    public boolean hasComposition() {
        return d != -1;
    }

    /** Replaces start..end with replacement; selection and composition move with the text around them. */
    public void replace(int start, int end, String replacement) {
        int from = Math.min(start, end);
        int to = Math.max(start, end);
        text.replace(from, to, replacement);
        int shift = replacement.length() - (to - from);
        selectionStart = moved(selectionStart, from, to, shift, replacement.length());
        selectionEnd = moved(selectionEnd, from, to, shift, replacement.length());
        if (d != -1) {
            d = moved(d, from, to, shift, 0);
            e = moved(e, from, to, shift, 0);
            if (d == e) {
                d = -1;
                e = -1;
            }
        }
    }

    /** Deletes start..end (as Compose's delete: the cursor stays where the deleted text began). */
    public void delete(int start, int end) {
        replace(start, end, "");
    }

    private static int moved(int offset, int from, int to, int shift, int inside) {
        if (offset <= from) {
            return offset;
        }
        if (offset >= to) {
            return offset + shift;
        }
        return from + Math.min(offset - from, inside);
    }

    /** The buffer as a field value: text, selection and composition. */
    public TextFieldValue toValue() {
        return new TextFieldValue(new TextAnnotation(text.toString()), TextRangeValue.pack(selectionStart, selectionEnd),
                d == -1 ? null : new TextRangeValue(TextRangeValue.pack(d, e)));
    }
}
