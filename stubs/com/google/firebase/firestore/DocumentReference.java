// Stand-in for Firestore's DocumentReference (Firebase is not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public final class DocumentReference {
    public final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.unavailable();
    }

    public Task<Void> set(Object data) {
        return FirebaseFirestore.unavailable();
    }

    public Task<Void> set(Object data, SetOptions options) {
        return FirebaseFirestore.unavailable();
    }

    public Task<Void> delete() {
        return FirebaseFirestore.unavailable();
    }
}
