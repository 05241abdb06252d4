package app.core;

// Stand-in for androidx.compose.runtime.snapshots.Snapshot: an isolated view of state identified by its id.
public class Snapshot {
    private final long id;

    public Snapshot(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
