package app.core;

// Stand-in for Compose's TextLayoutResult: the input, its laid-out paragraphs and the size (width in the high 32
// bits, height in the low 32, pixels).
public final class TextLayoutResult extends TextLayoutData {
    public final TextLayoutInput input;
    public final ScaleRun run;
    public final long size;

    public TextLayoutResult(TextLayoutInput input, ScaleRun run, long size) {
        super(input, run);
        this.input = input;
        this.run = run;
        this.size = size;
    }

    /** Whether the laid-out paragraphs are wider or taller than the size they were given. */
    public boolean hasVisualOverflow() {
        return (int) (size >> 32) < run.width || (int) size < run.height;
    }

    /** A line's left edge: the stand-in lays every line out flush left. */
    public float startAt(int line) {
        return 0.0F;
    }

    /** A line's right edge: the stand-in keeps no line's own extent, so the laid-out width. */
    public float endAt(int line) {
        return run.width;
    }

    /** The highlight of [start, end): one box per line the range touches, the whole line wide (the stand-in keeps
     *  no glyph positions). */
    public android.graphics.Path getPathForRange(int start, int end) {
        android.graphics.Path path = new android.graphics.Path();
        for (int line = run.lineFor(start); line <= run.lineFor(end); line++) {
            path.addRect(startAt(line), run.topAt(line), endAt(line), run.bottomAt(line), android.graphics.Path.Direction.CW);
        }
        return path;
    }
    /** The line's left edge for a cursor: lines are flush left. */
    public float lineLeft(int line) {
        return startAt(line);
    }

    /** The line's right edge: where its text ends. */
    public float lineRight(int line) {
        return run.source.measure(input.text.text.substring(run.lineStart(line), run.lineEnd(line, true)));
    }

    public int lineStart(int line) {
        return run.lineStart(line);
    }

    /** cursorRect under the name the text cursor's drawing calls. */
    public Point2 c(int offset) {
        return cursorRect(offset);
    }

    /** The cursor's rect before offset: zero wide, the line high. */
    public Point2 cursorRect(int offset) {
        int line = run.lineFor(offset);
        float x = run.source.measure(input.text.text.substring(run.lineStart(line), Math.max(run.lineStart(line), offset)));
        return new Point2(x, run.topAt(line), x, run.bottomAt(line));
    }

    /** The word around offset, packed as a range (start in the high 32 bits, end in the low 32). */
    public long wordBoundary(int offset) {
        java.text.BreakIterator words = java.text.BreakIterator.getWordInstance();
        words.setText(input.text.text);
        int end = words.following(offset);
        int start = words.previous();
        return TextRangeValue.pack(start, end == java.text.BreakIterator.DONE ? input.text.text.length() : end);
    }

    /** The direction of the paragraph holding offset. */
    public ParagraphDirection directionAt(int offset) {
        String text = input.text.text;
        int start = text.lastIndexOf('\n', Math.max(0, offset - 1)) + 1;
        int end = text.indexOf('\n', start);
        String paragraph = text.substring(start, end < 0 ? text.length() : end);
        return new java.text.Bidi(paragraph, java.text.Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).baseIsLeftToRight() ? ParagraphDirection.Ltr : ParagraphDirection.Rtl;
    }

    @Override
    public int getLineStart(int line) {
        return lineStart(line);
    }

    @Override
    public float getLineLeft(int line) {
        return lineLeft(line);
    }

    @Override
    public float getLineRight(int line) {
        return lineRight(line);
    }

    @Override
    public ParagraphDirection getParagraphDirection(int offset) {
        return directionAt(offset);
    }

    /** The x of offset on its line (lines are flush left). */
    @Override
    public float getHorizontalPosition(int offset, boolean usePrimaryDirection) {
        return cursorRect(offset).left;
    }
}
