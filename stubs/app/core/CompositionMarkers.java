package app.core;

// Stand-in for Compose's Composer.Empty under the name the video player compares remembered slots with.
public final class CompositionMarkers {
    public static final EmptyMarker EMPTY = EmptyValues.a;

    private CompositionMarkers() {
    }
}
