package app.core;

// Stand-in for androidx.compose.runtime's Updater.set under the name some files call: applies value to the node
// being composed when it is new or changed.
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Object composer, NodeSetter key, Object value) {
        SharedHelpers.sendIfChanged((Composer) composer, key, value);
    }

    /** Sets the node's composite key hash and closes that step. */
    public static void applyKeyHash(int keyHash, Object composer, NodeSetter key, Object sameComposer) {
        set(composer, key, keyHash);
        SharedHelpers.sendUnit((Composer) composer);
    }

    /** The key hash's closing step under the name the video player calls. */
    public static void finishKeyHash(Object composer) {
        applyKeyHash(composer);
    }

    /** The key hash step's close under the name the bubble's node calls (= applyKeyHash). */
    public static void applyPending(Object composer) {
        applyKeyHash(composer);
    }

    /** The step after a node's key hash is set. */
    public static void applyKeyHash(Object composer) {
        SharedHelpers.sendUnit((Composer) composer);
    }

    /** applyKeyHash(composer) under the name HomeScreenKt2 calls. */
    public static void syncKeyHash(Object composer) {
        applyKeyHash(composer);
    }
}
