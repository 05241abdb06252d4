/*
 * Builds a DocumentSnapshot per document, in map order, flagging those whose keys await committed
 * writes.
 */
package app.core;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Firestore's QuerySnapshot as the app reads it: a query's snapshot, its documents as DocumentSnapshots.
public final class QuerySnapshotResult {
    public final FirestoreQuery query;
    public final QuerySnapshot snapshot;
    public final FirebaseFirestore firestore;

    public QuerySnapshotResult(FirestoreQuery query, QuerySnapshot snapshot, FirebaseFirestore firestore) {
        this.query = query;
        this.snapshot = snapshot;
        this.firestore = firestore;
    }

    public List<DocumentSnapshot> documents() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        for (Document document : snapshot.documentSet.map.values()) {
            documents.add(new DocumentSnapshot(firestore, document.key, document, snapshot.fromCache,
                    snapshot.view.keys.contains(document.key)));
        }
        return documents;
    }
}
