package app.core;

// Stand-in for androidx.core's WindowInsetsCompat type flags under the name the insets nodes read.
public final class InsetsCompat {
    /** No inset types: the runtime lays out without system bars. */
    public static int flags = 0;

    private InsetsCompat() {
    }
}
