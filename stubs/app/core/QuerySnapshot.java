package app.core;

import java.util.LinkedHashMap;
import java.util.Set;

// Stand-in for Firestore's ViewSnapshot as the listeners read it: the documents by key (documentSet.map), the keys
// of those with writes not yet committed (view.keys) and whether it came from the cache.
public final class QuerySnapshot {
    public final DocumentSet documentSet;
    public final KeySet view;
    public final boolean fromCache;

    public QuerySnapshot(LinkedHashMap<DocumentKey, Document> documents, Set<DocumentKey> pendingKeys, boolean fromCache) {
        this.documentSet = new DocumentSet(documents);
        this.view = new KeySet(pendingKeys);
        this.fromCache = fromCache;
    }

    public static final class DocumentSet {
        public final LinkedHashMap<DocumentKey, Document> map;

        DocumentSet(LinkedHashMap<DocumentKey, Document> map) {
            this.map = map;
        }
    }

    public static final class KeySet {
        public final Set<DocumentKey> keys;

        KeySet(Set<DocumentKey> keys) {
            this.keys = keys;
        }
    }
}
