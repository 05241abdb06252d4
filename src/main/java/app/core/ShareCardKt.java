package app.core;

import java.util.Arrays;

/**
 * The share card's code grid (TaggedFunction2's kind 4 draws a cell wherever a row has '0'). The grid's own rows
 * are in no file: this is a plain placeholder, one solid square of 21 by 21 cells.
 */
public final class ShareCardKt {
    public static final String[] bitRows = new String[21];

    static {
        char[] row = new char[21];
        Arrays.fill(row, '0');
        Arrays.fill(bitRows, new String(row));
    }

    private ShareCardKt() {
    }
}
