/*
 * Edit command that deletes a number of code points just before the selection start and just after
 * the selection end, counting a surrogate pair as one. apply turns each count into a char count by
 * scanning outward and stopping at the text's ends, then deletes both ranges. equals, hashCode and
 * toString depend only on the two counts.
 */
package app.core;

public final class DeleteSurroundingCodePoints implements TextRun {
    public final int lengthAfterCursor;
    public final int lengthBeforeCursor;

    public DeleteSurroundingCodePoints(int i, int i2) {
        this.lengthBeforeCursor = i;
        this.lengthAfterCursor = i2;
        // Negative counts are reported through Errors.illegalArgument after the fields are set.
        if (!(i >= 0 && i2 >= 0)) {
            Errors.illegalArgument("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + i + " and " + i2 + " respectively.");
        }
    }

    @Override
    public final void apply(EditBuffer oq) {
        int i = 0;
        int selectionStart = 0;
        // selectionStart here counts chars before the cursor; e.g. text a😀 with the cursor at 3
        // and one code point asked, the pair at 1 and 2 gives 2, so chars 1 to 3 go.
        for (int i2 = 0; i2 < this.lengthBeforeCursor; i2++) {
            int i3 = selectionStart + 1;
            int i4 = oq.selectionStart;
            // Near the text start the count clamps to all chars before the cursor.
            if (i4 <= i3) {
                selectionStart = i4;
                break;
            }
            char high = oq.charAt((i4 - i3) - 1);
            char low = oq.charAt(oq.selectionStart - i3);
            // A surrogate pair counts as one code point
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                selectionStart += 2;
            } else {
                selectionStart = i3;
            }
        }
        int selectionEnd = 0;
        while (i < this.lengthAfterCursor) {
            int i6 = selectionEnd + 1;
            int i7 = oq.selectionEnd;
            TextSource navigationRegion = (TextSource) oq.text;
            // Reaching the text end clamps the count to the chars after the selection end.
            if (i7 + i6 >= navigationRegion.length()) {
                selectionEnd = navigationRegion.length() - oq.selectionEnd;
                break;
            }
            char high = oq.charAt((oq.selectionEnd + i6) - 1);
            char low = oq.charAt(oq.selectionEnd + i6);
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                selectionEnd += 2;
            } else {
                selectionEnd = i6;
            }
            i++;
        }
        // The after range goes first, so the before range's offsets are unchanged when it is
        // deleted.
        int i8 = oq.selectionEnd;
        oq.delete(i8, selectionEnd + i8);
        int i9 = oq.selectionStart;
        oq.delete(i9 - selectionStart, i9);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingCodePoints)) {
            return false;
        }
        DeleteSurroundingCodePoints deleteSurroundingCodePoints = (DeleteSurroundingCodePoints) obj;
        return this.lengthBeforeCursor == deleteSurroundingCodePoints.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingCodePoints.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        return StringFormat.concat("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=", this.lengthBeforeCursor, ", lengthAfterCursor=", this.lengthAfterCursor, ")");
    }
}
