package app.core;

// Stand-in for Compose's Updater.set as inlined into the layout calls: applies a value to the node being composed.
public final class NodeUpdates {
    private NodeUpdates() {
    }

    /** Applies value to the current node with key (the node keeps the latest value). */
    public static void sendIfChanged(ComposerImpl composer, Key2 key, Object value) {
        composer.apply(value, key);
    }

    public static void set(ComposerImpl composer, Key2 key, Object value) {
        composer.apply(value, key);
    }

    /**
     * The step Compose runs after the key hash is set, for nodes it reuses; the text tree builds
     * its node's children afresh each composition, so there is nothing to do.
     */
    public static void sendUnit(ComposerImpl composer) {
    }
}
