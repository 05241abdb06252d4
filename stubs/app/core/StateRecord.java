package app.core;

// Stand-in for androidx.compose.runtime.snapshots.StateRecord: one stored value of a state object, stamped with
// the id of the snapshot that wrote it; records of one state are chained through next.
public abstract class StateRecord {
    public long snapshotId;
    public StateRecord next;

    protected StateRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }
}
