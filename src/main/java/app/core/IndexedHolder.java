/*
 * Pairs a slot index, passed to SlotBase, with a HolderState.
 */
package app.core;

public final class IndexedHolder extends SlotBase {
    public final HolderState state;

    public IndexedHolder(int i, HolderState holderState) {
        super(i);
        this.state = holderState;
    }
}
