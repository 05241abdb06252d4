package app.core;

// Stand-in for Firestore's MutableDocument as the mutations write it: its key, the version it stands at (key, a
// MutationState), its fields (null while it is missing) and its state (1 local writes pending, 2 writes committed).
public final class MutableDocument {
    public final Object documentKey;
    public MutationState key = MutationState.COMMITTED;
    public MapValue value;
    public int state;

    public MutableDocument(Object documentKey) {
        this.documentKey = documentKey;
    }

    /** The document found at the version with the fields. */
    public void write(MutationState version, MapValue value) {
        this.key = version;
        this.value = value;
        this.state = 0;
    }
}
