// Stand-in for Compose's Rect(offset, size) under the name the files call: a packed offset and a packed size (float bits, x or width in the high word) give the tree's Bounds.
package app.core;

public final class Rects {
    private Rects() {
    }

    public static Bounds fromOffsetAndSize(long offset, long size) {
        return new Bounds(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) offset),
                Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size));
    }
}
