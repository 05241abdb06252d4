package app.core;

import java.util.Map;

// Stand-in for Firestore's Document: a document's key and fields. The mutations' local step hands one on as it
// got it (where Firestore hands on the field mask).
public final class Document {
    public final DocumentKey key;
    public final Map<String, Object> data;

    public Document(DocumentKey key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }
}
