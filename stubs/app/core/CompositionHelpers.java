package app.core;

// Stand-in for Compose's Updater.set(compositeKeyHash) step under the name ContentLayoutFunction calls (NodeUpdater.applyKeyHash).
public final class CompositionHelpers {
    private CompositionHelpers() {
    }

    public static void updateKeyHash(int keyHash, Object composer, NodeSetter key, Object sameComposer) {
        NodeUpdater.applyKeyHash(keyHash, composer, key, sameComposer);
    }
}
