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
}
