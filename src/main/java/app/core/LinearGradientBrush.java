/*
 * Linear gradient described by a color list, optional stops, and start and end offsets, each
 * packing x in the high and y in the low 32 bits as float bits. createShader resolves infinite
 * coordinates against the draw size, converts the colors and delegates to GradientFactory. equals
 * and hashCode cover all four fields.
 */
package app.core;

import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class LinearGradientBrush extends GradientSpec {
    public final List colors;
    public final List stops;
    public final long start;
    public final long end;

    public LinearGradientBrush(List colors, ArrayList stops, long start, long end) {
        this.colors = colors;
        this.stops = stops;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Shader createShader(long size) {
        float x0;
        float y0;
        float x1;
        float y1;
        // infinite coordinates stand for the edge of the drawing area
        x0 = Float.intBitsToFloat((int) (start >> 32));
        // Example: start x 0 and y positive infinity with size 200 by 100 resolves to 0, 100.
        // Negative infinity is left as it is.
        if (Float.intBitsToFloat((int) (start >> 32)) == Float.POSITIVE_INFINITY) {
            x0 = Float.intBitsToFloat((int) (size >> 32));
        }

        y0 = Float.intBitsToFloat((int) (start & 0xffffffffL));
        if (Float.intBitsToFloat((int) (start & 0xffffffffL)) == Float.POSITIVE_INFINITY) {
            y0 = Float.intBitsToFloat((int) (size & 0xffffffffL));
        }

        x1 = Float.intBitsToFloat((int) (end >> 32));
        if (Float.intBitsToFloat((int) (end >> 32)) == Float.POSITIVE_INFINITY) {
            x1 = Float.intBitsToFloat((int) (size >> 32));
        }

        y1 = Float.intBitsToFloat((int) (end & 0xffffffffL));
        if (Float.intBitsToFloat((int) (end & 0xffffffffL)) == Float.POSITIVE_INFINITY) {
            y1 = Float.intBitsToFloat((int) (size & 0xffffffffL));
        }

        // Repacks the resolved coordinates into the same two-float layout; the mask keeps y's sign
        // bit from spreading into the x half.
        long from = (long) Float.floatToRawIntBits(x0) << 32 | Float.floatToRawIntBits(y0) & 0xffffffffL;
        long to = (long) Float.floatToRawIntBits(x1) << 32 | Float.floatToRawIntBits(y1) & 0xffffffffL;
        List colors = this.colors;
        List stops = this.stops;
        ComposeHelpers.validateColorStops(colors, stops);
        long[] colorsArray = new long[colors.size()];
        int counter = 0;
        int i = colors.size();

        // counter and i1 advance together, so each color is converted once, in list order.
        for (int i1 = counter; i1 < i; ++i1) {
            colorsArray[counter] = DrawPath.toPackedColor(((ColorValue) colors.get(counter)).value);
            counter += 1;
        }

        // Null stops pass null through to the factory; the tile mode argument is 0, the same mode
        // toString describes.
        return GradientFactory.INSTANCE.createLinearGradient(from, to, colorsArray, stops != null ? ListUtils.toFloatArray(stops) : null, 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LinearGradientBrush)) {
            return false;
        } else {
            LinearGradientBrush brush = (LinearGradientBrush) other;
            // Stops are compared null-safely since they are optional; offsets go through
            // ColorLongs.equal rather than ==.
            if (!this.colors.equals(brush.colors)) {
                return false;
            } else if (!Equality.equalsNullSafe(this.stops, brush.stops)) {
                return false;
            } else if (!ColorLongs.equal(this.start, brush.start)) {
                return false;
            } else {
                return ColorLongs.equal(this.end, brush.end);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.colors.hashCode();
        int stopsHash = 0;
        result *= 31;
        List stops = this.stops;
        // A null stops list contributes 0 to the hash, matching the null-safe comparison in
        // equals.
        if (stops != null) {
            stopsHash = stops.hashCode();
        }
        return Integer.hashCode(0) + Formatter.mix(Formatter.mix((result + stopsHash) * 31, 31, this.start), 31, this.end);
    }

    @Override
    public final String toString() {
        long start = this.start;
        String startText;
        // only finite offsets are printed
        if (((start & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L) {
            startText = "start=" + ColorLongs.describe(start) + ", ";
        } else {
            startText = "";
        }

        long end = this.end;
        String endText;
        if (((end & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L) {
            endText = "end=" + ColorLongs.describe(end) + ", ";
        } else {
            endText = "";
        }

        String tileMode = TileModes.describe(0);
        StringBuilder outerStringBuilder = new StringBuilder();
        outerStringBuilder.append("LinearGradient(");
        outerStringBuilder.append("colors=");
        outerStringBuilder.append(this.colors);
        outerStringBuilder.append(", stops=");
        outerStringBuilder.append(this.stops);
        outerStringBuilder.append(", ");
        outerStringBuilder.append(startText);
        outerStringBuilder.append(endText);
        outerStringBuilder.append("tileMode=");
        outerStringBuilder.append(tileMode);
        outerStringBuilder.append(")");
        return outerStringBuilder.toString();
    }
}
