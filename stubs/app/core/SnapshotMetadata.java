package app.core;

// Stand-in for Firestore's SnapshotMetadata: whether a snapshot came from the cache and has writes not yet committed.
public final class SnapshotMetadata {
    public final boolean fromCache;
    public final boolean hasPendingWrites;

    public SnapshotMetadata(boolean fromCache, boolean hasPendingWrites) {
        this.fromCache = fromCache;
        this.hasPendingWrites = hasPendingWrites;
    }
}
