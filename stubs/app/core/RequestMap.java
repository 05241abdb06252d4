package app.core;

import java.util.HashMap;

// Stand-in for androidx.collection.SimpleArrayMap under the name the font loader keeps its pending requests in
// (a cache key to the callbacks waiting for it).
public final class RequestMap extends HashMap<Object, Object> {
    public RequestMap(int capacity) {
        super(Math.max(capacity, 0));
    }
}
