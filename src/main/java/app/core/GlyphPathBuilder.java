/*
 * Turns a string or a single code point into a GlyphOutline. The shared Paint renders the text
 * into the shared Path, approximateContours flattens that outline into scaled point contours, and
 * CurveBuilder.build receives them with a width taken from the measured text. pathForText also
 * merges overlaps and orders the contours, while glyphFor skips blanks and applies a slant offset.
 * Every call reuses the Paint and the Path, so calls on one instance must not overlap.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class GlyphPathBuilder {
    private static final GlyphPathBuilderCompanion Companion = new GlyphPathBuilderCompanion();
    public final HashMap glyphCache;
    public final HashMap advanceCache;
    public final Paint paint;
    public final Path path;

    public GlyphPathBuilder() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; text is drawn at size 92, while coordinates and widths
        // are later divided by 100.
        Paint paint = new Paint(1);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(92.0f);
        this.paint = paint;
        this.path = new Path();
        this.glyphCache = new HashMap<>();
        this.advanceCache = new HashMap<>();
    }

    public final GlyphOutline pathForText(String text) {
        this.path.reset();
        this.paint.getTextPath(text, 0, text.length(), 0.0f, 0.0f, this.path);
        // Merge overlapping outlines when possible.
        Path union = new Path();
        // Path.op returns false when the union fails, and then the unmerged path is flattened
        // instead; an offset of 0 leaves x unslanted.
        List<float[]> contours = approximateContours(union.op(this.path, Path.Op.UNION) ? union : this.path, 0.0f);
        if (ContourOrder.useAlternate(text)) {
            contours = ListUtils.sortedWith(contours, new MultiKeyComparator(this, (byte) 29));
        } else {
            contours = ListUtils.sortedWith(contours, new MultiKeyComparator(this, (byte) 28));
        }
        // Width is the measured advance divided by 100, with a floor of 0.2; e.g. an advance of 12
        // gives 0.12, which is raised to 0.2.
        float measureText = this.paint.measureText(text) / 100.0f;
        if (measureText < 0.2f) {
            measureText = 0.2f;
        }
        return CurveBuilder.build(contours, measureText);
    }

    public final GlyphOutline glyphFor(int codePoint) {
        // Whitespace and control characters (Character.getType 15 is CONTROL) yield no outline.
        if (Character.isWhitespace(codePoint) || Character.getType(codePoint) == 15) {
            return null;
        }
        char[] chars = Character.toChars(codePoint);
        String str = new String(chars);
        this.path.reset();
        this.paint.getTextPath(str, 0, str.length(), 0.0f, 0.0f, this.path);
        float measureText = this.paint.measureText(str) / 100.0f;
        List approximateContours = approximateContours(this.path, 0.16f);
        float f = measureText < 0.2f ? 0.2f : measureText;
        return CurveBuilder.build(approximateContours, f);
    }

    /**
     * Reads the (fraction, x, y) triples from Path.approximate and returns one interleaved x,y
     * array per contour, with x sheared by f times y and both values scaled by 1/100; contours
     * with fewer than two points are dropped.
     */
    public static ArrayList approximateContours(Path path, float f) {
        float[] approximate = path.approximate(0.6f);
        ArrayList result = new ArrayList();
        float[] buffer = new float[64];
        int segmentLength = 0;
        float segmentStart = -1.0f;
        int i = 0;
        while (i + 2 < approximate.length) {
            float moveX = approximate[i];
            // A repeated fraction marks the start of a new contour.
            if (moveX == segmentStart && segmentLength > 0) {
                if (segmentLength >= 4) {
                    result.add(Arrays.copyOf(buffer, segmentLength));
                }
                segmentLength = 0;
            }
            float moveY = approximate[i + 1];
            float moveWeight = approximate[i + 2];
            // Example with f 0.16: x 50 and y -60 give px (50 + 9.6) / 100 = 0.596 and py -0.6.
            float px = (moveY - (f * moveWeight)) / 100.0f;
            float py = moveWeight / 100.0f;
            int needed = segmentLength + 2;
            if (needed > buffer.length) {
                int newSize = Math.max(buffer.length * 2, needed);
                buffer = Arrays.copyOf(buffer, newSize);
            }
            buffer[segmentLength] = px;
            buffer[segmentLength + 1] = py;
            segmentLength += 2;
            i += 3;
            segmentStart = moveX;
        }
        if (segmentLength >= 4) {
            result.add(Arrays.copyOf(buffer, segmentLength));
        }
        return result;
    }

    /**
     * Returns the maximum or minimum of the entries at even indices (the x values of an
     * interleaved x,y array); coords must be non-empty, e.g. [3,9,1,4,7,0] gives 7 for max and 1
     * for min.
     */
    public static float extremum(float[] coords, boolean wantMax) {
        float extreme = coords[0];
        int i = 0;
        // This is the last even index not past the end, so an odd length still stops inside the
        // array.
        int last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, coords.length - 1, 2);
        if (last < 0) {
            return extreme;
        }
        while (true) {
            if (wantMax) {
                extreme = Math.max(extreme, coords[i]);
            } else {
                extreme = Math.min(extreme, coords[i]);
            }
            if (i == last) {
                return extreme;
            }
            i += 2;
        }
    }
}
