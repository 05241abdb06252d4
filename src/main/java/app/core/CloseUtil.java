package app.core;

/** Argument checks. */
public final class CloseUtil {
    private CloseUtil() {
    }

    /** The text itself; throws IllegalArgumentException when it is null or empty. */
    public static String requireNonEmpty(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }

    /** The coordinator a modifier node is laid out in (Compose's requireCoordinator). */
    public static NodeCoordinator getNodeCoordinator(fc4 node) {
        return node.coordinator;
    }

    /** The coordinator a node of the given kind (4: draw) sits in. */
    public static NodeCoordinator requireCoordinator(fc4 node, int kind) {
        return node.coordinator;
    }

    /** The layout node a modifier node belongs to; throws while it is not attached to one. */
    public static ComposeViewNode requireLayoutNode(fc4 node) {
        ComposeViewNode layoutNode = node.coordinator.owner;
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layoutNode;
    }
}
