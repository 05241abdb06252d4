package app.core;

// Stand-in for Firestore's MutableDocument as the mutations write it: its key, the version it stands at (key, a
// MutationState), its fields (null while it is missing), its state (1 local writes pending, 2 writes committed) and
// its kind as PatchMutation sets it (4: a document whose fields are not known, after a failed precondition).
public final class MutableDocument {
    public final Object documentKey;
    public MutationState key = MutationState.COMMITTED;
    public MapValue value;
    public int state;
    public int kind;

    public MutableDocument(Object documentKey) {
        this.documentKey = documentKey;
    }

    /** Its fields to write to (Firestore's getData): empty ones while it is missing. */
    public MapValue data() {
        return value != null ? value : new MapValue(new java.util.HashMap<>());
    }

    /** The document found at the version with the fields. */
    public void write(MutationState version, MapValue value) {
        this.key = version;
        this.value = value;
        this.state = 0;
    }
}
