package app.core;

import java.util.Map;

// Stand-in for a crash reporter's metadata file store as DeferredTask kind 19 writes the keys to it.
public interface MetadataStore {
    void persist(String sessionId, Map keys, boolean internal);
}
