package app.core;

// Stand-in for the render effect a GraphicsLayer holds; a layer with one is drawn offscreen (updateLayerType).
public interface RenderEffectSpec {
}
