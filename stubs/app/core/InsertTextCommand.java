package app.core;

// Stand-in for Compose's CommitTextCommand: text replaces the composition (or else the selection), and the cursor
// lands newCursorPosition from its end (> 0) or from its start (<= 0).
public final class InsertTextCommand implements TextRun {
    public final String text;
    public final int newCursorPosition;

    public InsertTextCommand(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public void applySelection(EditingBuffer buffer) {
        int start;
        if (buffer.hasComposition()) {
            start = buffer.d;
            buffer.replace(buffer.d, buffer.e, text);
        } else {
            start = buffer.selectionStart;
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, text);
        }
        buffer.d = -1;
        buffer.e = -1;
        int cursor = newCursorPosition > 0 ? start + text.length() + newCursorPosition - 1 : start + newCursorPosition;
        cursor = MathUtils.clampInt(cursor, 0, buffer.text.length());
        buffer.setSelection(cursor, cursor);
    }
}
