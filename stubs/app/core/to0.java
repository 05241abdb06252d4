package app.core;

// Stand-in for Compose's column measure policy helper under its raw name: a is columnMeasurePolicy(vertical, horizontal) (Columns does it).
public final class to0 {
    private to0() {
    }

    public static vo0 a(sm vertical, n50 horizontal, Object composer, int changed) {
        return a(vertical, (Alignments.Bias) horizontal, composer, changed);
    }

    public static vo0 a(sm vertical, Alignments.Bias horizontal, Object composer, int changed) {
        return Columns.columnMeasurePolicy(vertical, horizontal, composer, changed);
    }
}
