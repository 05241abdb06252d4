package app.core;

import java.util.Map;

// Stand-in for Firestore's Document: a document's key and fields.
public final class Document {
    public final DocumentKey key;
    public final Map<String, Object> data;

    public Document(DocumentKey key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }
}
