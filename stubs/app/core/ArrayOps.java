package app.core;

import java.util.Arrays;

// Stand-in for Kotlin's array helpers under the name FileWriter and the now-playing screen call.
public final class ArrayOps {
    private ArrayOps() {
    }

    /** bytes from fromIndex up to toIndex, toIndex left out; an end past the array throws (Kotlin's copyOfRange). */
    public static byte[] copyOfRange(byte[] bytes, int fromIndex, int toIndex) {
        if (toIndex > bytes.length) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + bytes.length + ").");
        }
        return Arrays.copyOfRange(bytes, fromIndex, toIndex);
    }

    public static java.util.List filterNotNull(Object[] items) {
        return kotlin.collections.ArraysKt.filterNotNull(items);
    }
}
