package app.core;

// Stand-in for Compose's rowMeasurePolicy(horizontalArrangement, verticalAlignment) under its raw name (Rows does it).
public final class lt5 {
    private lt5() {
    }

    public static mt5 a(Arrangement horizontal, o50 vertical, Object composer, int changed) {
        return Rows.rowMeasurePolicy(horizontal, vertical, composer, changed);
    }
}
