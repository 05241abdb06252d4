// Stand-in for Firestore's CollectionReference (Firebase is not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public final class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path, -1L);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(path + "/" + id);
    }

    public Task<DocumentReference> add(Object data) {
        return FirebaseFirestore.unavailable();
    }
}
