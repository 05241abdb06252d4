package app.core;

// Stand-in for androidx.compose.runtime.snapshots.StateRecord under the name the record classes extend
// (copyFrom / withTime are StateRecord's assign / create).
public abstract class NodeBase extends StateRecord {
    public NodeBase(long snapshotId) {
        super(snapshotId);
    }

    /** Copies the value of another record of the same state into this one. */
    public abstract void copyFrom(NodeBase other);

    /** A new record holding this record's value under snapshotId. */
    public abstract NodeBase withTime(long snapshotId);
}
