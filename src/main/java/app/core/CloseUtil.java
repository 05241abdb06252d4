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
}
