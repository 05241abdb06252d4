package app.core;

// Stand-in for Compose's Size equality (a packed width and height) under the name ShadowPainter calls.
public final class SizeUtils {
    private SizeUtils() {
    }

    public static boolean equal(long size, long other) {
        return size == other;
    }
}
