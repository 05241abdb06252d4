package app.core;

// Stand-in for androidx.compose.ui.util.packFloats under the name the files use: two floats in one long
// (first in the upper 32 bits).
public final class EffectHelper {
    private EffectHelper() {
    }

    public static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xffffffffL);
    }
}
