package app.core;

// Stand-in for androidx.compose.runtime.snapshots.StateRecord: one value record of a state object,
// stamped with the snapshot id that wrote it.
public abstract class NodeBase {
    public long snapshotId;
    public NodeBase next;

    public NodeBase(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    /** Copies the value of another record of the same state into this one. */
    public abstract void copyFrom(NodeBase other);

    /** A new record holding this record's value under snapshotId. */
    public abstract NodeBase withTime(long snapshotId);
}
