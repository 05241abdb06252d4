package app.core;

// Stand-in for Compose's Shape: the outline of a box of the packed size in the given density and
// layout direction.
public interface OutlineFactory {
    ShapeOutline createOutline(long size, PixelConverter density, DrawState layoutDirection);
}
