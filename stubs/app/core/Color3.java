package app.core;

// Stand-in for Compose's TextUnit packing (TextUnits) under the name the playlist page calls.
public final class Color3 {
    private Color3() {
    }

    public static void requireValid(long unit) {
        TextUnits.checkArithmetic(unit);
    }

    public static long pack(float value, long type) {
        return TextUnits.pack(value, type);
    }
}
