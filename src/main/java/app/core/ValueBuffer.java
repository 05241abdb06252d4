package app.core;

import java.util.Arrays;

/** A growable buffer of long values: data holds them from index 0 to size. */
public final class ValueBuffer {
    public long[] data = new long[8];
    public int size;

    public void append(long value) {
        if (size == data.length) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        data[size++] = value;
    }
}
