package app.core;

// Stand-in for Compose's focus target node: a focusable element (a modifier node: node is itself), attached to a
// layout node while it is in the tree, with the focus state it was last given.
public class FocusTarget extends NodeLink {
    public final NodeLink node = this;
    public ComposeViewNode layoutNode;
    public boolean focusable = true;
    private LoadEvent focusState = LoadEvent.Inactive;

    public LoadEvent getFocusState() {
        return focusState;
    }

    /** Drops the focus it holds. */
    public void clearFocus() {
        focusState = LoadEvent.Inactive;
    }

    /**
     * The focused node under root (Compose's findActiveFocusNode): none, as no node takes focus in this runtime
     * (FocusSearch keeps no focus tree).
     */
    public static FocusTarget findFocusedChild(FocusTarget root) {
        return null;
    }
}
