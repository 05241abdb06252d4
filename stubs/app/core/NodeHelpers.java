package app.core;

// Stand-in for Compose's Updater.set(compositeKeyHash, SetCompositeKeyHash) as inlined into the layout calls:
// hands the node its key hash when it is new or the hash changed.
public final class NodeHelpers {
    private NodeHelpers() {
    }

    /** The same, with the key's setter as a Key2 (ReelCounterUi's name). */
    public static void setHash(int hash, Object composer, Key2 setKey, Object sameComposer) {
        SharedHelpers.set((Composer) composer, setKey, Integer.valueOf(hash));
    }

    /** setCompositeKey under the name HomeScreenKt calls. */
    public static void setCompositeKeyHash(int hash, Object composer, NodeSetter setKey, Object sameComposer) {
        setCompositeKey(hash, composer, setKey, sameComposer);
    }

    /** Opens a replace group under key and puts a spacer of the given height in it (the caller closes the group). */
    public static void spacerGroup(Object composer, int key, Modifier2 base, float height, Object sameComposer) {
        ((ComposerImpl) composer).startReplaceGroup(key);
        MathUtils.spacer(composer, Padding.height(base, height));
    }

    public static void setCompositeKey(int hash, Object composer, NodeSetter setKey, Object sameComposer) {
        ComposerImpl c = (ComposerImpl) composer;
        Integer value = hash;
        if (c.inserting || !Equality.equalsNullSafe(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, setKey);
        }
    }
}
