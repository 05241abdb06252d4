// Stand-in for Firestore's DocumentSnapshot (Firebase is not served here).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getString(String field) {
        Object value = data == null ? null : data.get(field);
        return value instanceof String ? (String) value : null;
    }
    // The document's id in its collection (null for a snapshot made without one).
    String id;

    public String getId() {
        return id;
    }

    public Long getLong(String field) {
        Object value = data == null ? null : data.get(field);
        return value instanceof Number ? ((Number) value).longValue() : null;
    }
}
