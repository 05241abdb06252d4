package app.core;

// Stand-in for Composer.Companion.Empty under another name the files use; the same marker as EmptyValues.a.
public final class ComposerConstants {
    public static final EmptyMarker EMPTY = EmptyValues.a;
    public static final EmptyMarker empty = EmptyValues.a;
    public static final EmptyMarker a = EmptyValues.a;

    private ComposerConstants() {
    }
}
