package app.core;

// Stand-in for a graphics-layer block (GraphicsLayerScope.() -> Unit) given when a child is placed.
public interface LayerCallback extends ComposeFunction {
}
