// Stand-in for Firestore's Query (Firebase is not served here): reads the in-memory documents of one collection.
package com.google.firebase.firestore;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    final long limit;

    Query(FirebaseFirestore firestore, String path, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.limit = limit;
    }

    public Query limit(long limit) {
        return new Query(firestore, path, limit);
    }

    /** Tells the listener the collection's documents now and again after each write to it, until removed. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(this, listener);
        firestore.listen(registration);
        return () -> firestore.unlisten(registration);
    }

    static final class Registration {
        final Query query;
        final EventListener<QuerySnapshot> listener;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        void deliver() {
            listener.onEvent(new QuerySnapshot(query.firestore.list(query.path, query.limit)), null);
        }
    }
}
