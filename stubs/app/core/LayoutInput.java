package app.core;

// Stand-in for Compose's TextLayoutResultProxy: a text field's layout (paint) with the field's inner and outer layouts;
// DeferredAction kind 0 reads them as innerCoordinates (which it sets again once the field is placed),
// decorationCoordinates and the layout it reports to the input session (layoutResult).
public final class LayoutInput {
    public final TextLayoutResult paint;
    public final LayoutTable innerNode;
    public final LayoutTable outerNode;
    public LayoutTable innerCoordinates;
    public LayoutTable decorationCoordinates;
    public LayoutResult layoutResult;

    public LayoutInput(TextLayoutResult paint, LayoutTable innerNode, LayoutTable outerNode) {
        this.paint = paint;
        this.innerNode = innerNode;
        this.outerNode = outerNode;
        this.innerCoordinates = innerNode;
        this.decorationCoordinates = outerNode;
    }
}
