package app.core;

// Stand-in for Compose's TextLayoutResultProxy: a text field's layout (paint) with the field's inner and outer layouts.
public final class LayoutInput {
    public final TextLayoutResult paint;
    public final LayoutTable innerNode;
    public final LayoutTable outerNode;

    public LayoutInput(TextLayoutResult paint, LayoutTable innerNode, LayoutTable outerNode) {
        this.paint = paint;
        this.innerNode = innerNode;
        this.outerNode = outerNode;
    }
}
