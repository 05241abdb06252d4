package app.core;

// Stand-in for Compose's insets-consuming modifier node: holds the insets it was made with, is started
// when attached and stopped when detached, and asks for a new layout when its insets change.
public abstract class InsetsConsumerNode extends ModifierNode {
    public InsetsValue insets;

    public InsetsConsumerNode(InsetsValue insets) {
        this.insets = insets;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /** The insets changed: the node's layout is measured again. */
    public final void invalidateInsets() {
        coordinator.requestRelayout(false);
    }
}
