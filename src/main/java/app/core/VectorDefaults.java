package app.core;

/** Defaults of vector drawings. */
public final class VectorDefaults {
    /** The default path fill type: 0, non-zero winding. */
    public static final int fillType = 0;

    private VectorDefaults() {
    }
}
