package app.core;

// Stand-in for Compose's TextLayoutResult as LyricsVerseLayout reads it (the tree's TextLayoutResult is this).
public abstract class TextLayoutData {
    public final TextLayoutInput layoutInput;
    public final ScaleRun multiParagraph;

    protected TextLayoutData(TextLayoutInput layoutInput, ScaleRun multiParagraph) {
        this.layoutInput = layoutInput;
        this.multiParagraph = multiParagraph;
    }

    public abstract int getLineStart(int line);

    public abstract float getLineLeft(int line);

    public abstract float getLineRight(int line);

    public abstract ParagraphDirection getParagraphDirection(int offset);

    public abstract float getHorizontalPosition(int offset, boolean usePrimaryDirection);

    // Line start, edges and direction under the names ActionFunction2 reads (its "runs" are the lines).
    public final int getRunStart(int line) {
        return getLineStart(line);
    }

    public final float getRunLeft(int line) {
        return getLineLeft(line);
    }

    public final float getRunRight(int line) {
        return getLineRight(line);
    }

    public final ParagraphDirection getDirectionAt(int offset) {
        return getParagraphDirection(offset);
    }
}
