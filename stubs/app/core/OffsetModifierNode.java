package app.core;

// Stand-in for Compose's OffsetNode: the node of Modifier.offset(x, y), in dp (rtlAware mirrors x in
// right-to-left layouts).
public final class OffsetModifierNode extends ElementNode {
    public float x;
    public float y;
    public boolean rtlAware;
}
