// Stand-in for Firestore's DocumentReference (Firebase is not served here): reads and writes one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DocumentReference {
    final FirebaseFirestore firestore;
    public final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.read(path));
    }

    public Task<Void> set(Object data) {
        return write(data, false);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write(data, options != null && options.merge);
    }

    public Task<Void> delete() {
        firestore.write(path, null, false);
        return Tasks.forResult(null);
    }

    private Task<Void> write(Object data, boolean merge) {
        // Anything but a Map gives a failed task here; Firestore also accepts a custom Java object
        // and stores its properties.
        if (!(data instanceof Map)) {
            return Tasks.forException(new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a custom Java object"));
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
            fields.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        firestore.write(path, fields, merge);
        return Tasks.forResult(null);
    }
}
