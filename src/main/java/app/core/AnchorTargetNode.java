package app.core;

/**
 * The node an AnchorElement makes (also named AnchorNode, the name a swipe state's anchor has
 * elsewhere): it keeps the coordinates it was placed at (target) in its registry's map under its key.
 */
public final class AnchorTargetNode extends ModifierNode {
    public AnchorRegistry anchors;
    public Object key;
    public LayoutTable target;
}
