package app.core;

// Stand-in for a local store's query target record: target id, the query key and the snapshot version it was last synced at.
public final class TargetEntry {
    public final int targetId;
    public final Object key;
    public final long snapshotVersion;

    public TargetEntry(int targetId, Object key, long snapshotVersion) {
        this.targetId = targetId;
        this.key = key;
        this.snapshotVersion = snapshotVersion;
    }

    /** The same target at another snapshot version. */
    public TargetEntry withSnapshot(long version) {
        return new TargetEntry(targetId, key, version);
    }
}
