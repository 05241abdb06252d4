package app.core;

// Stand-in for Compose's Offset helpers on packed offsets (x in the high, y in the low 32 bits as float bits).
public final class Vec2Utils {
    private Vec2Utils() {
    }

    /** Offset.times: both coordinates scaled by factor. */
    public static long times(float factor, long offset) {
        return EffectHelper.pack(Float.intBitsToFloat((int) (offset >> 32)) * factor, Float.intBitsToFloat((int) offset) * factor);
    }

    /** Offset.copy with defaults: bit 1 of mask keeps x and sets y to value, bit 2 keeps y and sets x to value. */
    public static long copy(long offset, float value, int mask) {
        float x = (mask & 1) != 0 ? Float.intBitsToFloat((int) (offset >> 32)) : value;
        float y = (mask & 2) != 0 ? Float.intBitsToFloat((int) offset) : value;
        return EffectHelper.pack(x, y);
    }
}
