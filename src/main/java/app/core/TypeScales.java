package app.core;

/** The type scales the app's typography is built from. */
public final class TypeScales {
    public static final TypeScale standard = new TypeScale();

    private TypeScales() {
    }
}
