package app.core;

// Stand-in for Compose's TextContextMenuDataNode: a node of the text context menu's tree holding in L its items' builder (DispatchFunction4's kind 3).
public class TextContextMenuDataNode {
    public final Object L;

    public TextContextMenuDataNode(Object builder) {
        this.L = builder;
    }
}
