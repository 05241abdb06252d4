package app.core;

import androidx.media3.datasource.cache.CacheSpan;

/** Lengths over a key's cache spans. */
public final class ContentLengths {
    private ContentLengths() {
    }

    /** The sum of the spans' lengths: how many bytes of the key are held. */
    public static long totalLength(Iterable<CacheSpan> spans) {
        long total = 0L;
        for (CacheSpan span : spans) {
            total += span.length;
        }
        return total;
    }
}
