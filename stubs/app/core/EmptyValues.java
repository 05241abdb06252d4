package app.core;

// Stand-in for Compose's Composer.Empty: the marker a slot holds before anything is remembered there.
public final class EmptyValues {
    public static final EmptyMarker a = new EmptyMarker();
    public static final EmptyMarker EMPTY = a;
    public static final EmptyMarker Empty = a;
    public static final EmptyMarker empty = a;

    private EmptyValues() {
    }
}
