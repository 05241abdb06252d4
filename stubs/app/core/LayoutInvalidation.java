package app.core;

// Stand-in for Compose's invalidateSemantics(node): the node's semantics are read again, so its view is asked to
// draw again (ComposeUtils.invalidateDraw), as the screen's text is read on its next pass.
public final class LayoutInvalidation {
    private LayoutInvalidation() {
    }

    public static void invalidate(fc4 node) {
        ComposeUtils.invalidateDraw(node);
    }
}
