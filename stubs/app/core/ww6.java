package app.core;

// Stand-in for androidx.compose.ui.unit.TextUnit's accessors (type, value) over the packed long (see TextUnits).
public final class ww6 {
    private ww6() {
    }

    /** The unit type bits (sp = 1 << 32, em = 2 << 32, unspecified = 0). */
    public static long b(long unit) {
        return unit & 0xff00000000L;
    }

    /** The unit's value. */
    public static float c(long unit) {
        return TextUnits.valueOf(unit);
    }
}
