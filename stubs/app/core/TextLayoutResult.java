package app.core;

// Stand-in for Compose's TextLayoutResult: the input, its laid-out paragraphs and the size (width in the high 32
// bits, height in the low 32, pixels).
public final class TextLayoutResult {
    public final TextLayoutInput input;
    public final ScaleRun run;
    public final long size;

    public TextLayoutResult(TextLayoutInput input, ScaleRun run, long size) {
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
}
