package app.core;

// Stand-in for Compose's focus owner under the name the files cast their focus manager to. The UI runtime here
// keeps no focus tree (the text runner types into fields by their label), so there is never a focused node to
// move from or clear: moveFocus finds no node in the direction and reports that nothing moved. It is Compose's
// FocusOwnerImpl too: rootFocusNode (root, its FocusHolder target) is the root of its (empty) focus tree, where a focus
// search must not land.
public final class FocusSearch extends FocusOwnerImpl implements FocusNavigator {
    public final FocusTarget root = target;

    /** The focus manager the screens read (LocalFocusManager). */
    public static final FocusSearch SCREEN = new FocusSearch();

    /** The focused node (Compose's activeFocusTargetNode): none, as nothing takes focus here. */
    public FocusTarget focusedTarget() {
        return null;
    }

    /** The focused node, under the name the focus invalidation calls. */
    public FocusTarget findFocusTarget() {
        return focusedTarget();
    }

    /** Drops the focus the root holds (the invalidation's last step when nothing stays focused). */
    public void reset() {
        root.clearFocus();
    }

    /** moveFocus(direction): 1 next, 2 previous, 3 to 6 left, right, up, down, 7 enter, 8 exit. */
    public boolean moveFocus(int direction, boolean wrap) {
        return false;
    }

    /** clearFocus(force, refreshFocusEvents) with the exit direction. */
    public boolean moveFocus(int direction, boolean force, boolean refreshFocusEvents) {
        return false;
    }
}
