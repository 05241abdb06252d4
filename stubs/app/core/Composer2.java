package app.core;

// Stand-in for Compose's Composer.Companion under the name some files read Empty from.
public final class Composer2 {
    public static final EmptyMarker EMPTY = EmptyValues.a;

    private Composer2() {
    }
}
