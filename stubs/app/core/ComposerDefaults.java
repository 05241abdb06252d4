package app.core;

// Stand-in for Composer.Companion.Empty under the name some files read it by; the same marker as EmptyValues.a.
public final class ComposerDefaults {
    public static final EmptyMarker EMPTY = EmptyValues.a;

    private ComposerDefaults() {
    }
}
