package app.core;

// Stand-in for TextUnitType.equals over packed unit types.
public final class yw6 {
    private yw6() {
    }

    public static boolean a(long type, long other) {
        return type == other;
    }
}
