package app.core;

// Stand-in for Compose's default layer block: places the child on a layer with no changes.
public final class DefaultLayerAction implements LayerCallback {
    @Override
    public Object invoke(Object layerScope) {
        return kotlin.Unit.INSTANCE;
    }
}
