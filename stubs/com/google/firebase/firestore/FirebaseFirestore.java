// Stand-in for Cloud Firestore (Firebase is not served here): the documents the app writes are kept in memory for the process, under the default FirebaseApp, so its own reads and listeners see its writes; nothing reaches a server.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document path ("collection/id") to its fields, in write order. */
    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private final CopyOnWriteArrayList<Query.Registration> registrations = new CopyOnWriteArrayList<>();
    /** The provider of the engine client that the raw-name query (a.o.FirestoreListenQuery) listens through. */
    public final a.o.gz1 i = new a.o.gz1();
    /** The user-data reader app.core.DocumentReference parses set data with. */
    public final app.core.DataParser g = new app.core.DataParser();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized DocumentSnapshot read(String path) {
        Map<String, Object> data = documents.get(path);
        DocumentSnapshot snapshot = new DocumentSnapshot(data == null ? null : new LinkedHashMap<>(data));
        snapshot.id = path.substring(path.lastIndexOf('/') + 1);
        return snapshot;
    }

    /** The documents directly under collection, at most limit of them (all for a negative limit). */
    synchronized List<DocumentSnapshot> list(String collection, long limit) {
        List<DocumentSnapshot> found = new ArrayList<>();
        for (String path : documents.keySet()) {
            int slash = path.lastIndexOf('/');
            if (slash > 0 && path.substring(0, slash).equals(collection) && (limit < 0 || found.size() < limit)) {
                found.add(read(path));
            }
        }
        return found;
    }

    /** Stores fields at path (merged into what is there when merge is set; null deletes), then tells the listeners. */
    void write(String path, Map<String, Object> fields, boolean merge) {
        synchronized (this) {
            if (fields == null) {
                documents.remove(path);
            } else {
                Map<String, Object> stored = merge && documents.containsKey(path) ? documents.get(path) : new LinkedHashMap<>();
                stored.putAll(fields);
                documents.put(path, stored);
            }
        }
        String collection = path.substring(0, Math.max(0, path.lastIndexOf('/')));
        for (Query.Registration registration : registrations) {
            if (registration.query.path.equals(collection)) {
                registration.deliver();
            }
        }
    }

    void listen(Query.Registration registration) {
        registrations.add(registration);
        registration.deliver();
    }

    void unlisten(Query.Registration registration) {
        registrations.remove(registration);
    }
}
