package app.core;

import com.google.firebase.firestore.FirebaseFirestore;

// Stand-in for Firestore's DocumentReference as a single-document listener reads it: the document's key and its
// Firestore (the first commit's DocumentReference, left out, holds the same two).
public final class DocumentRef {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentRef(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
