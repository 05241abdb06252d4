package app.core;

// Stand-in for a node that draws through a callback: onDraw gets the canvas and the graphics layer being drawn.
public final class LayerDrawer {
    public BinaryFunction onDraw;
}
