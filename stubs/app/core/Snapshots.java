package app.core;

// Stand-in for androidx.compose.runtime.snapshots.SnapshotKt as the state classes call it. This runtime has the
// global snapshot only (no nested, isolated snapshots): every state has one current record, written in place.
// Reads and writes are reported to StateFactory, which subscribes running compositions and snapshotFlow
// observers and recomposes the compositions that read a written state.
public final class Snapshots {
    public static final Object lock = new Object();
    private static final GlobalSnapshot GLOBAL = new GlobalSnapshot(1L);

    private Snapshots() {
    }

    public static Snapshot currentSnapshot() {
        return GLOBAL;
    }

    /** The record to read for state (the read is observed). */
    public static StateRecord readable(StateRecord record, Object state) {
        StateFactory.recordRead(state);
        return record;
    }

    /** The current record, without observing the read. */
    public static StateRecord firstRecord(StateRecord record) {
        return record;
    }

    /** The record a write in snapshot may overwrite: with the global snapshot only, the current record. */
    public static StateRecord overwritableRecord(StateRecord record, Object state, Snapshot snapshot, StateRecord candidate) {
        return candidate;
    }

    /** Reports that state was written in snapshot. */
    public static void notifyWrite(Snapshot snapshot, Object state) {
        StateFactory.recordWrite(state);
    }
}
