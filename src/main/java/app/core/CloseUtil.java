package app.core;

/** Argument checks; a failed Play services call's status as its exception (WriteOperation); the kept cover files. */
public final class CloseUtil {
    private CloseUtil() {
    }

    /** ActionInvoker2's kinds 0 and 4 on the text field's semantics node; no file shows the body, so it throws. */
    public static void releaseHost(PlaybackHost host) {
        throw new UnsupportedOperationException("CloseUtil.releaseHost is in no file");
    }

    /** Where the track's cover is kept: files/covers/(the id, URL-encoded).jpg. */
    public static java.io.File coverFile(android.content.Context context, String trackId) {
        try {
            return new java.io.File(new java.io.File(context.getFilesDir(), "covers"), java.net.URLEncoder.encode(trackId, "UTF-8") + ".jpg");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The image as JPEG bytes to keep; null when the bytes are no image the platform decodes. */
    public static byte[] toCoverBytes(byte[] bytes) {
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        return out.size() == 0 ? null : out.toByteArray();
    }

    /** Keeps the cover unless a non-empty one is kept already; a failed write keeps nothing. */
    public static void saveCoverIfMissing(android.content.Context context, String trackId, byte[] jpeg) {
        java.io.File file = coverFile(context, trackId);
        if (file.isFile() && file.length() > 0L) {
            return;
        }
        java.io.File tmp = new java.io.File(file.getPath() + ".tmp");
        try {
            file.getParentFile().mkdirs();
            FileIo.writeBytes(tmp, jpeg);
            if (!tmp.renameTo(file)) {
                tmp.delete();
            }
        } catch (java.io.IOException e) {
            tmp.delete();
        }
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

    /** requireCoordinator as a LayerNode, the name the rect-change link (LayoutNodeLink) calls it by. */
    public static LayerNode requireLayer(fc4 node, int kind) {
        return requireCoordinator(node, kind);
    }

    /** The graphics context a modifier node's layers come from (Compose's requireGraphicsContext): the owner's. */
    public static oj2 getGraphicsContext2(fc4 node) {
        return oj2.LAYERS;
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
