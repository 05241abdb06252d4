package app.core;

// Stand-in for androidx.compose.foundation.layout.Arrangement's constants under the names the files use, and
// for the plain child constraints a row or column builds.
public final class Arrangements {
    public static final Arrangement Top = Arrangement.TOP;
    public static final Arrangement top = Arrangement.TOP;
    public static final Arrangement TOP = Arrangement.TOP;
    public static final Arrangement DEFAULT = Arrangement.TOP;
    public static final Arrangement Start = Arrangement.START;
    public static final Arrangement START = Arrangement.START;
    public static final Arrangement start = Arrangement.START;
    public static final Arrangement center = Arrangement.CENTER;

    private Arrangements() {
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight). */
    public static long packedOffset(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.of(minWidth, maxWidth, minHeight, maxHeight);
    }

    public static final Arrangement SPACE_BETWEEN = Arrangement.SPACE_BETWEEN;
}
