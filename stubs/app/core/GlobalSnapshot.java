package app.core;

// Stand-in for Compose's GlobalSnapshot: the snapshot all state lives in when no nested snapshot is open.
public final class GlobalSnapshot extends Snapshot {
    public GlobalSnapshot(long id) {
        super(id);
    }
}
