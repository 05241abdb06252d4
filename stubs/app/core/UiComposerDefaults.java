package app.core;

// Stand-in for Composer.Companion.Empty under the name RememberHelper compares with; the same marker as EmptyValues.a.
public final class UiComposerDefaults {
    public static final EmptyMarker EMPTY = EmptyValues.a;

    private UiComposerDefaults() {
    }
}
