package app.core;

// Stand-in for Compose's focus target node: a focusable element, attached to a layout node while it is in the tree.
public class FocusTarget {
    public ComposeViewNode node;
    public boolean focusable = true;
}
