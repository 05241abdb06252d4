package app.core;

// Stand-in for androidx.compose.ui.unit.TextUnit helpers: a text size packed in a long, the unit type in the
// upper 32 bits (sp = 1 << 32, em = 2 << 32, unspecified = 0) and the float value's bits in the lower 32.
public final class TextUnits {
    public static final long TYPE_SP = 0x100000000L;
    public static final long TYPE_EM = 0x200000000L;
    public static final long UNSPECIFIED = 0L;

    private TextUnits() {
    }

    public static long pack(float value, long type) {
        return type | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    public static float valueOf(long unit) {
        return Float.intBitsToFloat((int) (unit & 0xffffffffL));
    }

    public static long sp(double value) {
        return pack((float) value, TYPE_SP);
    }

    public static long em(double value) {
        return pack((float) value, TYPE_EM);
    }

    /** Fails for an unspecified unit, which has no value to compute with. */
    public static void checkArithmetic(long unit) {
        if ((unit & 0xff00000000L) == 0L) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }

    /** A decimal size in sp (Double.sp). */
    public static long spDecimal(double value) {
        return sp(value);
    }
}
