package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Stand-in for a library's local documents view (DeferredTask kind 13): stored documents by key, and for each
// document the last queued batch that touches it (its overlay).
public class DocumentsView {
    public final DocumentsView remoteDocuments;
    public final MutationQueue mutationQueue;
    public final ObjectTriple overlayCache;
    public final Object indexManager;
    public final Map documents = new HashMap();
    public final Map overlays = new HashMap();

    public DocumentsView(DocumentsView remoteDocuments, MutationQueue mutationQueue, ObjectTriple overlayCache, Object indexManager) {
        this.remoteDocuments = remoteDocuments;
        this.mutationQueue = mutationQueue;
        this.overlayCache = overlayCache;
        this.indexManager = indexManager;
    }

    public Map loadDocuments(Set keys) {
        Map found = new HashMap();
        for (Object key : keys) {
            if (documents.containsKey(key)) {
                found.put(key, documents.get(key));
            }
        }
        return found;
    }

    /**
     * This stub keeps the last touching batch per key in its own map. Unlike the library's view,
     * it computes no overlay mutations and never writes to overlayCache.
     */
    public void recalculateOverlays(Map docs) {
        for (Object batch : mutationQueue.allBatches()) {
            Iterator keys = ((MutationBatch) batch).keys().iterator();
            while (keys.hasNext()) {
                Object key = keys.next();
                if (docs.containsKey(key)) {
                    overlays.put(key, batch);
                }
            }
        }
    }
}
