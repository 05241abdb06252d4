package app.core;

// Stand-in for ComposeUiNode's setters (SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash,
// SetModifier) under the names the files use; they are ComposeViewNode's updaters.
public final class NodeKeys {
    public static final Key2 setMeasurePolicy = ComposeViewNode.SET_MEASURE_POLICY;
    public static final Key2 setLocalMap = ComposeViewNode.SET_LOCALS;
    public static final Key2 setCompositeKeyHash = ComposeViewNode.SET_HASH;
    public static final Key2 setKeyHash = ComposeViewNode.SET_HASH;
    public static final Key2 setModifier = ComposeViewNode.SET_MODIFIER;

    private NodeKeys() {
    }

    /** Sets the node's composite key hash and closes that step (Updater.set for the hash, then its follow-up). */
    public static void setKeyHash(int keyHash, Object composer, NodeSetter key, Object sameComposer) {
        NodeUpdater.applyKeyHash(keyHash, composer, key, sameComposer);
    }
}
