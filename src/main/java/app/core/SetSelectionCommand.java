/*
 * Command that sets an EditingBuffer's selection from two stored offsets clamped into the buffer
 * text, with value-based equals and hashCode over both offsets.
 */
package app.core;

public final class SetSelectionCommand implements TextRun {
    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override // app.core.TextRun
    public final void applySelection(EditingBuffer buffer) {
        int clampedStart;
        // Both ends are clamped to [0, length]. For example, start 7 and end 2 on text of length 5
        // give clampedStart 5 and clampedEnd 2, so setSelection(2, 5) is called.
        clampedStart = MathUtils.clampInt(this.start, 0, ((TextSource) buffer.text).length());
        int clampedEnd = MathUtils.clampInt(this.end, 0, ((TextSource) buffer.text).length());
        // The smaller index is always passed first
        if (clampedStart < clampedEnd) {
            buffer.setSelection(clampedStart, clampedEnd);
        } else {
            buffer.setSelection(clampedEnd, clampedStart);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) obj;
        return this.start == setSelectionCommand.start && this.end == setSelectionCommand.end;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Consistent with equals, since equal start and end give equal hashes; for example, (2, 5)
        // hashes to 2·31 + 5 = 67.
        return (this.start * 31) + this.end;
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringFormat.concat("SetSelectionCommand(start=", this.start, ", end=", this.end, ")");
    }
}
