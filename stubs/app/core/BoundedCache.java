package app.core;

import android.util.LruCache;

// Stand-in for androidx.collection.LruCache under the name the font loader keeps its typefaces in: at most
// maxSize entries, the least recently used dropped first.
public final class BoundedCache extends LruCache<Object, Object> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
