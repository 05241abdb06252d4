package app.core;

import java.util.List;
import java.util.Set;

/** Array helpers the files call by these names; each is the kotlin.collections.ArraysKt function of the same job. */
public final class ArraysKt {
    private ArraysKt() {
    }

    public static <T> Set<T> toSet(T[] items) {
        return kotlin.collections.ArraysKt.toSet(items);
    }

    public static <T> List<T> asList(T[] items) {
        return kotlin.collections.ArraysKt.asList(items);
    }

    /** first followed by second. */
    public static byte[] concat(byte[] first, byte[] second) {
        return kotlin.collections.ArraysKt.plus(first, second);
    }

    /** Sets every element to 0. */
    public static void fillZeros(float[] values) {
        java.util.Arrays.fill(values, 0.0f);
    }

    /** Copies source[startIndex, endIndex) into destination at destinationOffset. */
    public static long[] copyInto(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
        return kotlin.collections.ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** The distinct elements, in array order (kotlin's setOf over an array). */
    public static <T> Set<T> g1(T[] items) {
        return kotlin.collections.ArraysKt.toSet(items);
    }

    /**
     * copyInto(source, destination, destinationOffset, startIndex, endIndex) with defaults: mask bit 2 puts it at 0
     * in destination, bit 4 starts at 0, bit 8 ends at source's end.
     */
    public static int[] fillInts(int destinationOffset, int startIndex, int mask, int[] source, int[] destination) {
        int end = (mask & 8) != 0 ? source.length : startIndex;
        int from = (mask & 4) != 0 ? 0 : startIndex;
        int at = (mask & 2) != 0 ? 0 : destinationOffset;
        return kotlin.collections.ArraysKt.copyInto(source, destination, at, from, end);
    }
}
