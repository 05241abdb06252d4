/*
 * Computes cursor movements and selections over a text field value. It holds the text and a packed
 * long selection: the upper 32 bits are the start and the lower 32 bits are the end, which
 * getCursor reads as the cursor. Movement methods read the current selection, optionally consult
 * the text layout, and write the result back through setSelection. Horizontal moves reset the goal
 * x in GoalState, while moveVertically captures and reuses it so that repeated vertical moves keep
 * one column. Boundary and line-edge queries return null when the constructor received no layout.
 */
package app.core;

import java.util.List;

public final class SelectionCursor {
    public final TextAnnotation textBuffer;
    public final long initialSelection;
    public final TextLayoutResult layout;
    public final OffsetMapper offsetMapper;
    public final GoalState goalState;
    public final TextAnnotation text;
    public final TextFieldValue cursorState;
    public final LayoutInput layoutInput;
    /**
     * Working selection: it starts as the field's selection and is replaced by each movement,
     * while initialSelection keeps the starting value for extendToEnd.
     */
    public long selection;

    public SelectionCursor(final TextFieldValue cursorState, final OffsetMapper offsetMapper, final LayoutInput layoutInput, final GoalState goalState) {
        final TextAnnotation text = cursorState.text;
        final long selection = cursorState.selection;
        TextLayoutResult paint;
        // A null layoutInput leaves layout null, which makes the layout-based queries below return
        // null.
        if (layoutInput != null) {
            paint = layoutInput.paint;
        } else {
            paint = null;
        }
        this.textBuffer = text;
        this.initialSelection = selection;
        this.layout = paint;
        this.offsetMapper = offsetMapper;
        this.goalState = goalState;
        this.selection = this.initialSelection;
        // text and textBuffer end up holding the same text, so methods that use either one read
        // the same content.
        this.text = this.textBuffer;
        this.cursorState = cursorState;
        this.layoutInput = layoutInput;
    }

    // Runs the command only for a collapsed selection; otherwise the selected text is removed.
    public final List collectRuns(final de2 producer) {
        if (OffsetUtil.isCollapsed(this.selection)) {
            final TextRun run = (TextRun) producer.invoke(this);
            if (run != null) {
                return CollectionUtils.listOf(run);
            }
            return null;
        } else {
            // The replacement pair is an empty insertion followed by a collapsed selection at the
            // lower end; a selection from 3 to 7 leaves the cursor at 3.
            return CollectionUtils.listOfAll(new TextRun[] { new InsertTextCommand("", 0), new SetSelectionCommand(OffsetUtil.min(this.selection), OffsetUtil.min(this.selection)) });
        }
    }

    /**
     * Finds the line that holds the larger selection end and returns that line's end offset, or
     * null when there is no layout.
     */
    public final Integer getEndOffset() {
        final TextLayoutResult layout = this.layout;
        if (layout != null) {
            final ScaleRun mapper = layout.run;
            final int end = OffsetUtil.max(this.selection);
            final OffsetMapper offsetMapper = this.offsetMapper;
            offsetMapper.toTransformed(end);
            final int line = mapper.lineFor(end);
            final int lineEnd = mapper.lineEnd(line, true);
            offsetMapper.toOriginal(lineEnd);
            return lineEnd;
        }
        return null;
    }

    /**
     * Mirror of getEndOffset: finds the line that holds the smaller selection end and returns its
     * start offset.
     */
    public final Integer getStartOffset() {
        final TextLayoutResult layout = this.layout;
        if (layout != null) {
            final int start = OffsetUtil.min(this.selection);
            final OffsetMapper offsetMapper = this.offsetMapper;
            offsetMapper.toTransformed(start);
            final int lineStart = layout.lineStart(layout.run.lineFor(start));
            offsetMapper.toOriginal(lineStart);
            return lineStart;
        }
        return null;
    }

    public final Integer nextBoundary() {
        final TextLayoutResult layout = this.layout;
        if (layout != null) {
            int cursor = this.getCursor();
            while (true) {
                final TextAnnotation textBuffer = this.textBuffer;
                int boundary;
                // At or past the end of the text the boundary is the text length, which also ends
                // the loop.
                if (cursor >= textBuffer.content.length()) {
                    boundary = textBuffer.content.length();
                } else {
                    // The offset passed to wordBoundary is clamped to the last character index.
                    int offset = this.text.content.length() - 1;
                    if (cursor <= offset) {
                        offset = cursor;
                    }
                    // The low 32 bits of wordBoundary's result are taken as the word end. If that
                    // end is not past the cursor, the cursor steps one character right and the
                    // search repeats, so this branch never returns a boundary at or before the
                    // cursor.
                    boundary = (int)(layout.wordBoundary(offset) & 0xFFFFFFFFL);
                    if (boundary <= cursor) {
                        ++cursor;
                        continue;
                    }
                    this.offsetMapper.toOriginal(boundary);
                }
                return boundary;
            }
        }
        return null;
    }

    public final Integer previousBoundary() {
        final TextLayoutResult layout = this.layout;
        if (layout != null) {
            int cursor = this.getCursor();
            while (true) {
                int boundary;
                // At or before offset 0 the result is 0, which ends the loop.
                if (cursor <= 0) {
                    boundary = 0;
                } else {
                    int offset = this.text.content.length() - 1;
                    if (cursor <= offset) {
                        offset = cursor;
                    }
                    // The high 32 bits are taken as the word start. If that start is not before
                    // the cursor, the cursor steps one character left and the search repeats.
                    boundary = (int)(layout.wordBoundary(offset) >> 32);
                    if (boundary >= cursor) {
                        --cursor;
                        continue;
                    }
                    this.offsetMapper.toOriginal(boundary);
                }
                return boundary;
            }
        }
        return null;
    }

    /**
     * Without a layout, or for any direction other than Rtl, the text counts as left to right.
     */
    public final boolean isLtr() {
        final TextLayoutResult layout = this.layout;
        ParagraphDirection direction;
        if (layout != null) {
            direction = layout.directionAt(this.getCursor());
        }
        else {
            direction = null;
        }
        return direction != ParagraphDirection.Rtl;
    }

    public final int moveVertically(final TextLayoutResult paint, final int lines) {
        final int cursor = this.getCursor();
        final GoalState goalState = this.goalState;
        // The goal x is captured only on the first vertical move after a horizontal one, so moving
        // through a short line and back returns to the original column.
        if (goalState.cachedX == null) {
            goalState.cachedX = paint.cursorRect(cursor).left;
        }
        final ScaleRun mapper = paint.run;
        final int line = mapper.lineFor(cursor) + lines;
        if (line < 0) {
            return 0;
        }
        if (line >= mapper.lineCount) {
            return this.text.content.length();
        }
        final float y = mapper.bottomAt(line) - 1.0f;
        final Number cachedX = goalState.cachedX;
        final float floatValue = cachedX.floatValue();
        // If the goal x lies beyond the target line's trailing edge, the cursor goes to that
        // line's end instead of hit-testing past it.
        if ((this.isLtr() && floatValue >= paint.lineRight(line)) || (!this.isLtr() && floatValue <= paint.lineLeft(line))) {
            return mapper.lineEnd(line, true);
        }
        final long xBits = (long)Float.floatToRawIntBits(cachedX.floatValue());
        // The hit point is packed with x in the upper 32 bits and y, 1.0 above the line bottom, in
        // the lower 32 bits, both stored as raw float bits.
        final int offset = mapper.offsetAt(Float.floatToRawIntBits(y) & 0xFFFFFFFFL | xBits << 32);
        this.offsetMapper.toOriginal(offset);
        return offset;
    }

    /**
     * Moves by whole pages. y is the cursor's top plus pages times the float in the low 32 bits of
     * the bounds' size, and the returned offset is the one at that point with the cursor's x. The
     * start point comes from cursorState's selection, not from the working selection.
     */
    public final int hitTest(final LayoutInput layoutInput, final int pages) {
        final LayoutTable inner = layoutInput.innerNode;
        final TextLayoutResult paint = layoutInput.paint;
        Point2 bounds;
        if (inner != null) {
            final LayoutTable outer = layoutInput.outerNode;
            if (outer != null) {
                bounds = outer.boundsOf(inner, true);
            }
            else {
                bounds = null;
            }
            // When either layout node is missing, or boundsOf gives null, EMPTY bounds are used.
            if (bounds == null) {
                bounds = Point2.EMPTY;
            }
        }
        else {
            bounds = Point2.EMPTY;
        }
        final long selection = this.cursorState.selection;
        final int end = (int)(selection & 0xFFFFFFFFL);
        final OffsetMapper offsetMapper = this.offsetMapper;
        offsetMapper.toTransformed(end);
        final Point2 cursorRect = paint.cursorRect(end);
        final float left = cursorRect.left;
        final float top = cursorRect.top;
        final float y = Float.intBitsToFloat((int)(bounds.size() & 0xFFFFFFFFL)) * pages + top;
        final long leftBits = Float.floatToRawIntBits(left);
        final int offset = paint.run.offsetAt(Float.floatToRawIntBits(y) & 0xFFFFFFFFL | leftBits << 32);
        offsetMapper.toOriginal(offset);
        return offset;
    }

    public final void moveCursorLeft() {
        final GoalState goalState = this.goalState;
        goalState.cachedX = null;
        final TextAnnotation text = this.text;
        if (text.content.length() > 0) {
            // In left-to-right text, left means the previous character; in right-to-left text it
            // means the following one.
            if (this.isLtr()) {
                this.moveCursorPrevious();
                return;
            }
            goalState.cachedX = null;
            if (text.content.length() > 0) {
                final String content = text.content;
                final int next = CharBreaks.following((int)(this.selection & 0xFFFFFFFFL), content);
                // A result of -1 leaves the selection unchanged.
                if (next != -1) {
                    this.setSelection(next, next);
                }
            }
        }
    }

    public final void moveToNextBoundary() {
        this.goalState.cachedX = null;
        final TextAnnotation text = this.text;
        final String content = text.content;
        final String content2 = text.content;
        if (content.length() > 0) {
            int i = VoiceFilter.paragraphEnd(content2, OffsetUtil.max(this.selection));
            // If the search started on a paragraph end, it restarts one character later, so
            // repeated calls advance to the next paragraph instead of staying put.
            if (i == OffsetUtil.max(this.selection) && i != content2.length()) {
                ++i;
                i = VoiceFilter.paragraphEnd(content2, i);
            }
            this.setSelection(i, i);
        }
    }

    public final void moveCursorPrevious() {
        this.goalState.cachedX = null;
        final TextAnnotation text = this.text;
        if (text.content.length() > 0) {
            final String content = text.content;
            final int previous = CharBreaks.preceding((int)(this.selection & 0xFFFFFFFFL), content);
            if (previous != -1) {
                this.setSelection(previous, previous);
            }
        }
    }

    public final void moveToPreviousBoundary() {
        this.goalState.cachedX = null;
        final TextAnnotation text = this.text;
        final String content = text.content;
        final String content2 = text.content;
        if (content.length() > 0) {
            int i = VoiceFilter.paragraphStart(content2, OffsetUtil.min(this.selection));
            // The same idea in reverse: a start that is already at a paragraph start restarts one
            // character earlier.
            if (i == OffsetUtil.min(this.selection) && i != 0) {
                --i;
                i = VoiceFilter.paragraphStart(content2, i);
            }
            this.setSelection(i, i);
        }
    }

    public final void moveCursorRight() {
        final GoalState goalState = this.goalState;
        goalState.cachedX = null;
        final TextAnnotation text = this.text;
        if (text.content.length() > 0) {
            // Right means the following character in left-to-right text and the previous one in
            // right-to-left text.
            if (this.isLtr()) {
                goalState.cachedX = null;
                if (text.content.length() > 0) {
                    final String content = text.content;
                    final int next = CharBreaks.following((int)(this.selection & 0xFFFFFFFFL), content);
                    if (next != -1) {
                        this.setSelection(next, next);
                        return;
                    }
                }
            } else {
                this.moveCursorPrevious();
            }
        }
    }

    /**
     * Collapses the selection onto the end of the line that holds its larger end; empty text or a
     * missing layout leaves it unchanged.
     */
    public final void selectToEnd() {
        this.goalState.cachedX = null;
        if (this.text.content.length() > 0) {
            final Integer endOffset = this.getEndOffset();
            if (endOffset != null) {
                final int intValue = endOffset;
                this.setSelection(intValue, intValue);
            }
        }
    }

    /**
     * Collapses the selection onto the start of the line that holds its smaller end, with the same
     * no-op cases.
     */
    public final void selectToStart() {
        this.goalState.cachedX = null;
        if (this.text.content.length() > 0) {
            final Integer startOffset = this.getStartOffset();
            if (startOffset != null) {
                final int intValue = startOffset;
                this.setSelection(intValue, intValue);
            }
        }
    }

    public final void extendToEnd() {
        final TextAnnotation text = this.text;
        if (text.content.length() > 0) {
            // Keeps the start from initialSelection and the current end, so the selection spans
            // from where the command began to where the cursor is now. For example, an initial
            // selection of 2..2 with the cursor now at 9 gives 2..9.
            this.selection = TextRangeValue.pack((int)(this.initialSelection >> 32), (int)(this.selection & 0xFFFFFFFFL));
        }
    }

    public final void setSelection(final int start, final int end) {
        this.selection = TextRangeValue.pack(start, end);
    }

    /**
     * The cursor is the end stored in the low 32 bits of the selection.
     */
    public final int getCursor() {
        final long selection = this.selection;
        final int cursor = (int)(selection & 0xFFFFFFFFL);
        this.offsetMapper.toTransformed(cursor);
        return cursor;
    }
}
