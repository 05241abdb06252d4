package app.core;

// Stand-in for Compose's placement defaults (the default layer block).
public final class LayerDefaults {
    public static final DefaultLayerAction DEFAULT_ACTION = new DefaultLayerAction();

    private LayerDefaults() {
    }
}
