package app.core;

// Stand-in for Compose's Size.minDimension over a packed size (width's float bits high, height's low).
public final class SizeMath {
    private SizeMath() {
    }

    public static float unpack(long size) {
        return Math.min(Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size));
    }
}
