/*
 * Decodes run-length coded 2-bit pixels from a BitReader into an int array, one field of an
 * interlaced image at a time, mapping each 2-bit index through colorTable. decodeRows fills every
 * second row from row 0 or row 1, aligns the reader to a byte after each row and stops at the last
 * row, when fewer than 4 bits remain, or when a run would leave the array. Helpers clamp a table
 * lookup and expand a 4-bit alpha.
 */
package app.core;

import android.graphics.Rect;

import java.util.Arrays;

public final class RleDecoder {
    public Rect clipBounds;
    public int clipTop;
    public boolean hasPending;
    public boolean isRunning;
    public int rowCount;
    public int[] runs;
    /**
     * Holds four colours, one for each 2-bit index in a run code.
     */
    public final int[] colorTable = new int[4];
    public long startTime = -9223372036854775807L;
    public long endTime = -9223372036854775807L;
    public int lastIndex = -1;
    public int prevIndex = -1;

    public static int getClamped(int[] values, int index) {
        int[] fallback;
        // Any index outside the array falls back to element 0.
        if (index < 0 || index >= values.length) {
            fallback = values;
        } else {
            return values[index];
        }
        return fallback[0];
    }

    public static int withAlpha(int color, int alpha) {
        // The 4-bit alpha times 17 spans 0 to 255, e.g. 15 gives 255 and 8 gives 136; the RGB bits
        // are kept.
        return (color & 16777215) | (alpha * 17 << 24);
    }

    public final void decodeRows(BitReader bitReader, boolean evenRows, Rect rect, int[] pixels) {
        int width = rect.width();
        int height = rect.height();
        // evenRows picks the field: row 0 when true, row 1 otherwise; rows then advance by 2.
        int row = !evenRows ? 1 : 0;
        int index = row * width;
        while (true) {
            int column = 0;
            while (true) {
                // A run code is read nibble by nibble: the low two bits pick the colour, the rest is the length (0 fills the row)
                int threshold = 1;
                int code = 0;
                int colorIndex;
                int runLength;
                while (true) {
                    // More nibbles are read while the code is below a threshold of 1, 4, 16 and
                    // then 64. Example: nibbles 0, 2, C give 0 < 1, 2 < 4, then 0x2C = 44 >= 16,
                    // so colour 0 and run length 11.
                    if (code >= threshold || threshold > 64) {
                        colorIndex = code & 3;
                        runLength = code < 4 ? width : code >> 2;
                        break;
                    }
                    if (bitReader.bitsLeft() < 4) {
                        // Running out of bits mid-code marks the end of data; decodeRows returns
                        // without writing more.
                        colorIndex = -1;
                        runLength = 0;
                        break;
                    }
                    code = (code << 4) | bitReader.readBits(4);
                    threshold <<= 2;
                }
                if (colorIndex < 0) {
                    return;
                }
                // A run never spills past the row end, so a code below 4, whose length is the full
                // width, just fills the rest of the row.
                int min = Math.min(runLength, width - column);
                if (min > 0) {
                    int end = index + min;
                    // A run that would leave the pixel array ends decoding rather than writing out
                    // of range.
                    if (index < 0 || end > pixels.length) {
                        return;
                    }
                    Arrays.fill(pixels, index, end, this.colorTable[colorIndex]);
                    column += min;
                    index = end;
                }
                if (column >= width) {
                    row += 2;
                    if (row >= height) {
                        return;
                    }
                    index = row * width;
                    // Each row's codes start on a byte boundary, so leftover bits of the row are
                    // dropped.
                    bitReader.alignToByte();
                    break;
                }
            }
        }
    }
}
