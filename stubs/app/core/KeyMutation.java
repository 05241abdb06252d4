package app.core;

// Stand-in for Firestore's DeleteMutation as DocumentReference makes it: the key of the document it deletes and its
// precondition.
public final class KeyMutation {
    public final DocumentKey key;
    public final Precondition precondition;

    public KeyMutation(DocumentKey key, Precondition precondition) {
        this.key = key;
        this.precondition = precondition;
    }
}
