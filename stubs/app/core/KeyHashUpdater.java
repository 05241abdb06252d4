package app.core;

// Stand-in for the step of Compose's layout calls that sets a node's composite key hash (Updater.set for the hash,
// then its follow-up) under the name some files call.
public class KeyHashUpdater {
    KeyHashUpdater() {
    }

    public static void update(int keyHash, Object composer, NodeSetter key, Object sameComposer) {
        NodeUpdater.applyKeyHash(keyHash, composer, key, sameComposer);
    }

    public static void apply(int keyHash, Object composer, NodeSetter key, Object sameComposer) {
        NodeUpdater.applyKeyHash(keyHash, composer, key, sameComposer);
    }

    public static void setKeyHash(int keyHash, Object composer, NodeSetter key, Object sameComposer) {
        NodeUpdater.applyKeyHash(keyHash, composer, key, sameComposer);
    }
}
