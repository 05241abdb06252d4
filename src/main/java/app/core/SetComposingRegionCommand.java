/*
 * Edit command that replaces the editing buffer's composing region with a clamped, ordered range,
 * and compares by its two bounds.
 */
package app.core;

public final class SetComposingRegionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void a(EditingBuffer editingBuffer) {
        boolean hasComposition = editingBuffer.d != -1;
        TextSource text = (TextSource) editingBuffer.f;
        if (hasComposition) {
            // Drop the current composition before applying the new region.
            editingBuffer.d = -1;
            editingBuffer.e = -1;
        }
        // Both bounds are clamped to 0..length of the text; for example start 8 and end 3 on a
        // 5-character text give 5 and 3, so m receives (3, 5).
        int clampedStart = EffectRunner.clamp(this.start, 0, text.e());
        int clampedEnd = EffectRunner.clamp(this.end, 0, text.e());
        // An empty range leaves the buffer with its composition already cleared and sets no new
        // region.
        if (clampedStart == clampedEnd) {
            return;
        }
        if (clampedStart < clampedEnd) {
            editingBuffer.m(clampedStart, clampedEnd);
        } else {
            editingBuffer.m(clampedEnd, clampedStart);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand setComposingRegionCommand = (SetComposingRegionCommand) obj;
        if (this.start != setComposingRegionCommand.start) {
            return false;
        }
        return this.end == setComposingRegionCommand.end;
    }

    @Override
    public final int hashCode() {
        // 31 × start + end, consistent with equals on the same two fields.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return StringFormat.concat("SetComposingRegionCommand(start=", this.start, ", end=", this.end, ")");
    }
}
