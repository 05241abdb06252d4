package app.core;

// Stand-in for androidx.compose.runtime's Updater (the node update steps of a layout node) under the name
// the player files call: set(key, value) applies a value to the node being built, reconcile() closes the
// key-hash step; SharedHelpers does the work.
public final class Updater {
    private Updater() {
    }

    /** Updater.set(key, value): applies value to the current node when it is new or changed. */
    public static void set(Composer composer, Key2 key, Object value) {
        SharedHelpers.sendIfChanged(composer, key, value);
    }

    /** The step after the key hash is set (Compose's applyOnDeactivatedNodeAssertion). */
    public static void reconcile(Composer composer) {
        SharedHelpers.sendUnit(composer);
    }

    /** Sets the node's composite key hash and closes that step, as one call. */
    public static void setKeyHash(int keyHash, Composer composer, Key2 key, Composer sameComposer) {
        set(composer, key, keyHash);
        reconcile(composer);
    }

    /** Updater.set with the setter as the files declare it. */
    public static void set(Composer composer, NodeSetter key, Object value) {
        SharedHelpers.sendIfChanged(composer, key, value);
    }

    /** The step after the key hash is set (reconcile under another name). */
    public static void applyKeyHash(Composer composer) {
        reconcile(composer);
    }
}
