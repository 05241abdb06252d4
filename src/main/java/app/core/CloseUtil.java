package app.core;

/** Argument checks; a failed Play services call's status as its exception (WriteOperation). */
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

    /** The owner of the layout node a focus target is attached to (Compose's requireOwner). */
    public static OwnerNode getNodeOwner(FocusTarget target) {
        return LayoutUtils.requireOwner(target.layoutNode);
    }

    /** The coordinator a modifier node is laid out in (Compose's requireCoordinator). */
    public static NodeCoordinator getNodeCoordinator(fc4 node) {
        return node.coordinator;
    }

    /** The layout node a focus target sits in (Compose's requireLayoutNode), under the name the focus invalidation calls. */
    public static ComposeViewNode getNodeCoordinator(FocusTarget target) {
        return AppUtils4.requireLayoutNode(target);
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

    /** The exception a failed call's task fails with (Play services' ApiExceptionUtil.fromStatus). */
    public static com.google.android.gms.common.api.ApiException toApiException(com.google.android.gms.common.api.Status status) {
        return new com.google.android.gms.common.api.ApiException(status);
    }

    /** Box(modifier, contentAlignment, content) under the name the settings preview calls. */
    public static void Box(Modifier2 modifier, Object contentAlignment, ComposableLambdaImpl content, Composer composer, int changed, int defaults) {
        BoxLayout.box(modifier, contentAlignment, content, composer, changed, defaults);
    }

    /** Box under the name the playlist page calls. */
    public static void renderTrackRow(Modifier2 modifier, Object contentAlignment, ComposableLambdaImpl content, Composer composer, int changed,
                                      int defaults) {
        Box(modifier, contentAlignment, content, composer, changed, defaults);
    }
}
