package app.core;

// Stand-in for three group ends the Compose compiler emits in a row (end the inner node, its parent, then the
// enclosing group): each boolean says whether that group is a node.
public final class ReferenceCheck {
    private ReferenceCheck() {
    }

    public static void t(Object composer, boolean first, boolean second, boolean third) {
        ComposerImpl c = (ComposerImpl) composer;
        c.endReplaceableGroup(first);
        c.endReplaceableGroup(second);
        c.endReplaceableGroup(third);
    }
}
