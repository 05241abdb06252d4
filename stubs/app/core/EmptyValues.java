package app.core;

// Stand-in for Compose's Composer.Empty: the marker a slot holds before anything is remembered there.
public final class EmptyValues {
    public static final EmptyMarker a = new EmptyMarker();

    private EmptyValues() {
    }
}
