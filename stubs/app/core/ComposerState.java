package app.core;

// Stand-in for the Compose runtime's Composer under the name SharedHelpers casts to: the state and
// slot/node operations every composer has. The one implementation is ComposerImpl.
public abstract class ComposerState implements UiComposer, AppComposer, at0 {
    /** True while the current group was just created (its slots are being filled for the first time). */
    public boolean inserting;
    /** The slot reader the reel's keyed groups read (SlotTableReader: no slot table here). */
    public final SlotTableReader reader = new SlotTableReader();
    public boolean S;

    public abstract Object rememberedValue();

    /** The change checks and the group skip (ComposerImpl's) as LazyListContent calls them on this type. */
    public abstract boolean changed(Object value);

    public abstract boolean changedInstance(Object value);

    public abstract void skipToGroupEnd();

    public abstract void updateRememberedValue(Object value);

    /** Updater.set: runs block(node, value) on the node being composed. */
    public abstract void apply(Object value, EffectFunction block);
}
