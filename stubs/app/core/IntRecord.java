package app.core;

// Stand-in for Compose's int state record (SnapshotMutableIntStateImpl's record): one stored int of an int state.
public final class IntRecord extends NodeBase {
    public int value;

    public IntRecord(int value, long snapshotId) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public void copyFrom(NodeBase other) {
        this.value = ((IntRecord) other).value;
    }

    @Override
    public NodeBase withTime(long snapshotId) {
        return new IntRecord(this.value, snapshotId);
    }
}
