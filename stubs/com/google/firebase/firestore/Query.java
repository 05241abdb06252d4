// Stand-in for Firestore's Query (Firebase is not served here).
package com.google.firebase.firestore;

public class Query {
    final String path;
    final long limit;

    Query(String path, long limit) {
        this.path = path;
        this.limit = limit;
    }

    public Query limit(long limit) {
        return new Query(path, limit);
    }

    /** Reports the unavailable backend once to the listener. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        listener.onEvent(null, new FirebaseFirestoreException("UNAVAILABLE: no Firestore backend in this build"));
        return () -> { };
    }
}
