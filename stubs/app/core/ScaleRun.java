package app.core;

// Stand-in for Compose's MultiParagraph: the text laid out in the constraints' width, words wrapped onto new lines
// (when the intrinsics allow wrapping) up to maxLines; the width is the constraints' width, the height the lines'.
public final class ScaleRun {
    public final ParagraphIntrinsics source;
    public final int maxLines;
    public final int overflow;
    public final int lineCount;
    /** lineCount under the name ActionFunction2 reads. */
    public final int runCount;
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
        this.runCount = this.lineCount;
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

    /** The line the character at offset is laid on: paragraphs and wrapped words start new lines, as above. */
    public int lineFor(int offset) {
        float available = width <= 0 ? Float.POSITIVE_INFINITY : width;
        int line = 0;
        int start = 0;
        for (String paragraph : source.text.text.split("\n", -1)) {
            int end = start + paragraph.length();
            if (offset <= end) {
                if (source.softWrap) {
                    line += wrappedLines(source, paragraph.substring(0, Math.max(0, offset - start)), available) - 1;
                }
                return Math.min(line, lineCount - 1);
            }
            line += source.softWrap ? wrappedLines(source, paragraph, available) : 1;
            start = end + 1;
        }
        return lineCount - 1;
    }

    /** The first offset laid on line. */
    public int lineStart(int line) {
        int offset = 0;
        while (offset < source.text.text.length() && lineFor(offset) < line) {
            offset++;
        }
        return offset;
    }

    /** lineEnd under the name LyricsVerseLayout calls (MultiParagraph.getLineEnd). */
    public int getLineEnd(int line, boolean visibleEnd) {
        return lineEnd(line, visibleEnd);
    }

    /** The offset after line's last character (a paragraph's newline is not counted). */
    public int lineEnd(int line, boolean visibleEnd) {
        int offset = lineStart(line);
        while (offset < source.text.text.length() && lineFor(offset + 1) == line && source.text.text.charAt(offset) != '\n') {
            offset++;
        }
        return offset;
    }

    /** The offset nearest a position (x in the high 32 bits, y in the low 32, as float bits). */
    public int offsetAt(long position) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        int line = Math.max(0, Math.min(lineCount - 1, (int) (y / source.lineHeight())));
        int start = lineStart(line);
        int best = start;
        for (int offset = start; offset <= lineEnd(line, true); offset++) {
            if (Math.abs(source.measure(source.text.text.substring(start, offset)) - x) < Math.abs(source.measure(source.text.text.substring(start, best)) - x)) {
                best = offset;
            }
        }
        return best;
    }

    // Lines under the names ActionFunction2 reads (its "runs"): end, line of an offset, top and bottom.
    public int runBoundary(int line, boolean visibleEnd) {
        return lineEnd(line, visibleEnd);
    }

    public int runAt(int offset) {
        return lineFor(offset);
    }

    public float runTop(int line) {
        return topAt(line);
    }

    public float runBottom(int line) {
        return bottomAt(line);
    }

    public float topAt(int line) {
        return line * source.lineHeight();
    }

    public float bottomAt(int line) {
        return (line + 1) * source.lineHeight();
    }

    /** Draws the lines (up to lineCount, one per paragraph, not wrapped) in color on canvas. The renderer is not rebuilt:
     *  shadow, decoration, draw style and blend mode are not drawn. */
    public void paint(android.graphics.Canvas canvas, long color, Object shadow, Object decoration, Object drawStyle, int blendMode) {
        android.text.TextPaint textPaint = new android.text.TextPaint(source.paint);
        textPaint.setColor(ColorValue.toArgb(color));
        String[] lines = source.text.text.split("\n", -1);
        float baseline = -textPaint.ascent();
        for (int i = 0; i < Math.min(lines.length, lineCount); i++) {
            canvas.drawText(lines[i], 0.0f, baseline + i * source.lineHeight(), textPaint);
        }
    }

    /** A brush has no shader in this stand-in: the text paints in the style's colour at alpha. */
    public void paint(android.graphics.Canvas canvas, BrushType brush, float alpha, Object shadow, Object decoration, Object drawStyle,
                      int blendMode) {
        paint(canvas, DrawText.modulate(alpha, source.style.color), shadow, decoration, drawStyle, blendMode);
    }
}
