package app.core;

import app.core.f54;
import a.o.qk;
import a.o.qs;

import java.util.Arrays;

/**
 * The hash is computed once in the constructor and reused.
 */
public final class CacheKey {
    public final f54 owner;
    public final String tag;

    public final qk source;

    public final int hash;

    /**
     * Any argument may be null, since Arrays.hashCode counts null as 0.
     */
    public CacheKey(f54 owner, qk source, String str) {
        this.owner = owner;
        this.source = source;
        this.tag = str;
        this.hash = Arrays.hashCode(new Object[]{owner, source, str});
    }

    /** A key of a tag alone (a seen-key for a track id, PageDownloader; ReportPage looks a playlist's label up by it). */
    public CacheKey(String str) {
        this(null, null, str);
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        // The null check runs first, so later checks always see a non-null object.
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof CacheKey)) {
            return false;
        }

        CacheKey cacheKey = (CacheKey) obj;
        return qs.y(this.owner, cacheKey.owner) && qs.y(this.source, cacheKey.source) && qs.y(this.tag, cacheKey.tag);
    }

    public int hashCode() {
        return this.hash;
    }
}
