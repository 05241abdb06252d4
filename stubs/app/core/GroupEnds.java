package app.core;

// Stand-in for the closing calls of nested layout nodes (Row inside Column inside Box...) as inlined together:
// ends each group in turn, innermost first; true closes a node's group.
public final class GroupEnds {
    private GroupEnds() {
    }

    public static void endNodes(Object composer, boolean... isNode) {
        for (boolean node : isNode) {
            ((ComposerImpl) composer).endGroup(node);
        }
    }
}
