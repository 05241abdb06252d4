package app.core;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Bitmaps by key, least recently used dropped first once their bytes pass maxBytes. */
public final class LruBitmapCache extends LruCache<String, Bitmap> {
    public LruBitmapCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getAllocationByteCount();
    }
}
