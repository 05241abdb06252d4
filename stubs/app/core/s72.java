package app.core;

// Stand-in under an obfuscated name for the weight the recognition screens give each button of a row:
// a() is Modifier.weight(1f) in the row (RowScope.weight).
public final class s72 {
    private s72() {
    }

    public static Modifier2 a() {
        return Layouts.weighted();
    }
}
