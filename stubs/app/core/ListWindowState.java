package app.core;

// Stand-in for a list window (ComputeTask kind 8): the current index, the threshold past which it reports a
// position, the policy in force, and the offset added to the index.
public final class ListWindowState {
    public final IntStateHolder current = new IntStateHolder(0);
    public final IntStateHolder threshold = new IntStateHolder(0);
    public final ParcelableState policy;
    public int offset;

    public ListWindowState(ParcelableState policy) {
        this.policy = policy;
    }

    public int offset() {
        return offset;
    }
}
