package app.core;

// Stand-in for Compose's MultiParagraph: the text laid out in the constraints' width, words wrapped onto new lines
// (when the intrinsics allow wrapping) up to maxLines; the width is the constraints' width, the height the lines'.
public final class ScaleRun {
    public final ParagraphIntrinsics source;
    public final int maxLines;
    public final int overflow;
    public final int lineCount;
    public final float width;
    public final float height;

    public ScaleRun(ParagraphIntrinsics source, long constraints, int maxLines, int overflow) {
        this.source = source;
        this.maxLines = maxLines;
        this.overflow = overflow;
        int maxWidth = Constraints.maxWidth(constraints);
        float available = maxWidth == Constraints.INFINITY ? Float.POSITIVE_INFINITY : maxWidth;
        int lines = 0;
        for (String paragraph : source.text.text.split("\n", -1)) {
            lines += source.softWrap ? wrappedLines(source, paragraph, available) : 1;
        }
        this.lineCount = Math.max(1, Math.min(lines, maxLines));
        this.width = maxWidth == Constraints.INFINITY ? source.preferredWidth() : maxWidth;
        this.height = this.lineCount * source.lineHeight();
    }

    private static int wrappedLines(ParagraphIntrinsics source, String paragraph, float available) {
        int lines = 1;
        StringBuilder line = new StringBuilder();
        for (String word : paragraph.split(" ")) {
            String candidate = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && source.measure(candidate) > available) {
                lines++;
                line.setLength(0);
                line.append(word);
            } else {
                line.setLength(0);
                line.append(candidate);
            }
        }
        return lines;
    }
}
