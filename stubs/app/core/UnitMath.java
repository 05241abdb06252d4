package app.core;

// Stand-in for Compose's TextUnit.getValue (TextUnits.valueOf) under the name the playlist page calls.
public final class UnitMath {
    private UnitMath() {
    }

    public static float valueOf(long unit) {
        return TextUnits.valueOf(unit);
    }
}
