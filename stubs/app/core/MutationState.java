package app.core;

// Stand-in for Firestore's SnapshotVersion under the name SetMutation reads: a document's version (microseconds).
// COMMITTED, the version a local write leaves its document at, is none (0): the version comes with the commit.
public final class MutationState {
    public static final MutationState COMMITTED = new MutationState(0L);
    public final long micros;

    public MutationState(long micros) {
        this.micros = micros;
    }
}
