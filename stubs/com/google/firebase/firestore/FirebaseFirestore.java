// Stand-in for Cloud Firestore (Firebase is not served here): needs the default FirebaseApp, which this build never has; every read and write fails as unavailable.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public final class FirebaseFirestore {
    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        FirebaseApp.getInstance();
        return new FirebaseFirestore();
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    static <T> Task<T> unavailable() {
        return Tasks.forException(new FirebaseFirestoreException("UNAVAILABLE: no Firestore backend in this build"));
    }
}
