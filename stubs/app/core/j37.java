package app.core;

// Stand-in for Compose's TransformOrigin under its raw name: a pivot as fractions of the layer's width
// and height, packed as two float bit patterns (x high, y low).
public final class j37 {
    private j37() {
    }

    public static long a(float pivotFractionX, float pivotFractionY) {
        return ((long) Float.floatToRawIntBits(pivotFractionX)) << 32 | (Float.floatToRawIntBits(pivotFractionY) & 0xffffffffL);
    }
}
