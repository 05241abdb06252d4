package app.core;

import com.google.firebase.firestore.FirebaseFirestore;

// Stand-in for Firestore's DocumentSnapshot as its engine makes one: the document at a key (null when it is missing),
// with the snapshot's metadata, and its fields read by name.
public final class DocumentSnapshot {
    public final FirebaseFirestore firestore;
    public final DocumentKey key;
    public final Document document;
    public final SnapshotMetadata metadata;

    public DocumentSnapshot(FirebaseFirestore firestore, DocumentKey key, Document document, boolean fromCache,
            boolean hasPendingWrites) {
        this.firestore = firestore;
        this.key = key;
        this.document = document;
        this.metadata = new SnapshotMetadata(fromCache, hasPendingWrites);
    }

    /** The field's value when it is of the type, else null (as when it or the document is missing). */
    public Object get(Class type, String field) {
        Object value = document == null ? null : document.data.get(field);
        return type.isInstance(value) ? value : null;
    }

    public String getString(String field) {
        return (String) get(String.class, field);
    }
}
