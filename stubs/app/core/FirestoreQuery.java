package app.core;

import com.google.firebase.firestore.FirebaseFirestore;

// Stand-in for Firestore's Query as its snapshot listener reads it: the Firestore it belongs to.
public final class FirestoreQuery {
    public final FirebaseFirestore firestore;

    public FirestoreQuery(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }
}
