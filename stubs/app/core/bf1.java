package app.core;

// Stand-in for Compose's DerivedSnapshotState under its raw name: its value is its block's result, worked out again
// on each read (so it always follows the states the block reads).
public final class bf1 implements ObservedState {
    public final Callback block;
    public final MutationPolicy policy;

    public bf1(Callback block, MutationPolicy policy) {
        this.block = block;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return block.invoke();
    }
}
