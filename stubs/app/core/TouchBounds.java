package app.core;

// Stand-in for Compose's TouchBoundsExpansion.Companion as PaddedLayoutNode reads it before packing its expansion.
public final class TouchBounds {
    public static final int base = 0;

    private TouchBounds() {
    }
}
