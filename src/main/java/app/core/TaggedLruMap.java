/*
 * Bounded map built on LinkedHashMap, where a byte kind fixed at construction chooses both the
 * size limit and the key and value types that lookups accept. LinkedHashMap calls
 * removeEldestEntry after each insertion, and a true result drops the eldest entry, so the map
 * never grows past its kind's limit. With access order the eldest entry is the least recently
 * read; otherwise it is the oldest insert. The lookup overrides answer false, null or the default
 * for keys or values of the wrong type instead of querying. The map can also hold reusable regex
 * Matchers keyed by Pattern.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Access-ordered LRU map whose key and value types and size limit depend on its kind.
 */
public final class TaggedLruMap<K, V>
        extends LinkedHashMap<K, V> {

    public static final int ZERO = 0;

    /**
     * Chooses the branch in every switch below; kinds 10, 11 and 13 only set a size limit, and
     * kinds without a case in removeEldestEntry fall back to 500.
     */
    public final byte kind;

    /**
     * The context is not used: this always builds an access-ordered map of kind 6, holding
     * TimedValue entries under String keys, capped at 200 and starting at that same capacity.
     */
    public TaggedLruMap(ServiceHub context) {
        super(200, 0.75f, true);
        this.kind = 6;
    }

    public TaggedLruMap(int initialCapacity, float loadFactor, boolean accessOrder, byte kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }

    /**
     * Kind 14: String keys and CacheKey2 values, where a stored null marks a key already looked up
     * with no match.
     */
    public TaggedLruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        // Kind 14 has no case in removeEldestEntry, so its limit is the default of 500 entries.
        this(initialCapacity, loadFactor, accessOrder, (byte) 14);
    }

    public TaggedLruMap() {
        // super() gives insertion order, not access order, so kind 13 evicts the oldest put once
        // it holds more than 100 entries, even if that entry was read recently.
        super();
        this.kind = 13;
    }

    /**
     * Returns a Matcher for pattern reset to input, creating and storing one on the first call and
     * reusing it afterwards. Reuse only happens for kinds whose get has no type check, such as 13,
     * because a Pattern is neither a String nor an InterpolatedCurve; other kinds build and put a
     * new Matcher each time. The returned Matcher is shared, so a caller must be done with it
     * before the next call for the same pattern.
     */
    public Matcher cachedMatcher(Pattern pattern, String input) {
        Matcher m = (Matcher) get(pattern);
        if (m == null) {
            m = pattern.matcher(input);
            put((K) pattern, (V) m);
        } else {
            // reset(input) clears any previous match state and points the stored matcher at the
            // new input.
            m.reset(input);
        }
        return m;
    }

    // Each kind only accepts keys and values of its own types.

    @Override
    public boolean containsKey(Object key) {
        // A key of the wrong type answers false without a lookup, and unlike get this does not
        // refresh recency in access order. For kind 14 it is the way to tell a stored null marker
        // from an absent key, since get returns null for both.
        switch (kind) {
            case 0: return (key instanceof String) && super.containsKey((String) key);
            case 1: return (key instanceof String) && super.containsKey((String) key);
            case 2: return (key instanceof String) && super.containsKey((String) key);
            case 3: return (key instanceof String) && super.containsKey((String) key);
            case 4: return (key instanceof String) && super.containsKey((String) key);
            case 5: return (key instanceof String) && super.containsKey((String) key);
            case 6: return (key instanceof String) && super.containsKey((String) key);
            case 7: return (key instanceof String) && super.containsKey((String) key);
            case 8: return (key instanceof String) && super.containsKey((String) key);
            case 9: return (key instanceof String) && super.containsKey((String) key);
            case 12: return (key instanceof InterpolatedCurve) && super.containsKey((InterpolatedCurve) key);
            case 14: return (key instanceof String) && super.containsKey((String) key);
            default: return super.containsKey(key);
        }
    }

    @Override
    public boolean containsValue(Object value) {
        // A value of another type answers false without scanning; kind 14 also accepts null so
        // that stored no-match markers can be found.
        switch (kind) {
            case 0: return (value instanceof AlbumCacheEntry) && super.containsValue((AlbumCacheEntry) value);
            case 1: return (value instanceof GenreCacheEntry) && super.containsValue((GenreCacheEntry) value);
            case 2: return (value instanceof SourceHolder2) && super.containsValue((SourceHolder2) value);
            case 3: return (value instanceof SongCacheEntry) && super.containsValue((SongCacheEntry) value);
            case 4: return (value instanceof ArtworkCacheEntry) && super.containsValue((ArtworkCacheEntry) value);
            case 5: return (value instanceof CachedResult) && super.containsValue((CachedResult) value);
            case 6: return (value instanceof TimedValue) && super.containsValue((TimedValue) value);
            case 7: return (value instanceof CachedPayload) && super.containsValue((CachedPayload) value);
            case 8: return (value instanceof BitmapHolder) && super.containsValue((BitmapHolder) value);
            case 9: return (value instanceof BitmapHolder) && super.containsValue((BitmapHolder) value);
            case 12: return (value instanceof PathSet) && super.containsValue((PathSet) value);
            case 14: return (value == null || value instanceof CacheKey2) && super.containsValue((CacheKey2) value);
            default: return super.containsValue(value);
        }
    }

    @Override
    public V get(Object key) {
        // A wrong-typed key returns null, the same as a missing key. put is not overridden, so the
        // cast throws ClassCastException if a value of another type was stored under a matching
        // key. In access order a hit also moves the entry to the most recent end.
        switch (kind) {
            case 0: return (key instanceof String) ? (V) (AlbumCacheEntry) super.get((String) key) : null;
            case 1: return (key instanceof String) ? (V) (GenreCacheEntry) super.get((String) key) : null;
            case 2: return (key instanceof String) ? (V) (SourceHolder2) super.get((String) key) : null;
            case 3: return (key instanceof String) ? (V) (SongCacheEntry) super.get((String) key) : null;
            case 4: return (key instanceof String) ? (V) (ArtworkCacheEntry) super.get((String) key) : null;
            case 5: return (key instanceof String) ? (V) (CachedResult) super.get((String) key) : null;
            case 6: return (key instanceof String) ? (V) (TimedValue) super.get((String) key) : null;
            case 7: return (key instanceof String) ? (V) (CachedPayload) super.get((String) key) : null;
            case 8: return (key instanceof String) ? (V) (BitmapHolder) super.get((String) key) : null;
            case 9: return (key instanceof String) ? (V) (BitmapHolder) super.get((String) key) : null;
            case 12: return (key instanceof InterpolatedCurve) ? (V) (PathSet) super.get((InterpolatedCurve) key) : null;
            case 14: return (key instanceof String) ? (V) (CacheKey2) super.get((String) key) : null;
            default: return super.get(key);
        }
    }

    @Override
    public V getOrDefault(Object key, V defaultValue) {
        // A wrong-typed key returns defaultValue directly. For kind 14 a stored null is returned
        // as null, not replaced by the default, because the inherited getOrDefault only
        // substitutes the default when the key is absent.
        switch (kind) {
            case 0: return (key instanceof String) ? (V) (AlbumCacheEntry) super.getOrDefault((String) key, (V) (AlbumCacheEntry) defaultValue) : defaultValue;
            case 1: return (key instanceof String) ? (V) (GenreCacheEntry) super.getOrDefault((String) key, (V) (GenreCacheEntry) defaultValue) : defaultValue;
            case 2: return (key instanceof String) ? (V) (SourceHolder2) super.getOrDefault((String) key, (V) (SourceHolder2) defaultValue) : defaultValue;
            case 3: return (key instanceof String) ? (V) (SongCacheEntry) super.getOrDefault((String) key, (V) (SongCacheEntry) defaultValue) : defaultValue;
            case 4: return (key instanceof String) ? (V) (ArtworkCacheEntry) super.getOrDefault((String) key, (V) (ArtworkCacheEntry) defaultValue) : defaultValue;
            case 5: return (key instanceof String) ? (V) (CachedResult) super.getOrDefault((String) key, (V) (CachedResult) defaultValue) : defaultValue;
            case 6: return (key instanceof String) ? (V) (TimedValue) super.getOrDefault((String) key, (V) (TimedValue) defaultValue) : defaultValue;
            case 7: return (key instanceof String) ? (V) (CachedPayload) super.getOrDefault((String) key, (V) (CachedPayload) defaultValue) : defaultValue;
            case 8: return (key instanceof String) ? (V) (BitmapHolder) super.getOrDefault((String) key, (V) (BitmapHolder) defaultValue) : defaultValue;
            case 9: return (key instanceof String) ? (V) (BitmapHolder) super.getOrDefault((String) key, (V) (BitmapHolder) defaultValue) : defaultValue;
            case 12: return (key instanceof InterpolatedCurve) ? (V) (PathSet) super.getOrDefault((InterpolatedCurve) key, (V) (PathSet) defaultValue) : defaultValue;
            case 14: return (key instanceof String) ? (V) (CacheKey2) super.getOrDefault((String) key, (V) (CacheKey2) defaultValue) : defaultValue;
            default: return super.getOrDefault(key, defaultValue);
        }
    }

    @Override
    public boolean remove(Object key, Object value) {
        // Removes only when both key and value have the kind's types and the pair matches;
        // otherwise it returns false and leaves the map alone.
        switch (kind) {
            case 0: return (key instanceof String) && (value instanceof AlbumCacheEntry) && super.remove((String) key, (AlbumCacheEntry) value);
            case 1: return (key instanceof String) && (value instanceof GenreCacheEntry) && super.remove((String) key, (GenreCacheEntry) value);
            case 2: return (key instanceof String) && (value instanceof SourceHolder2) && super.remove((String) key, (SourceHolder2) value);
            case 3: return (key instanceof String) && (value instanceof SongCacheEntry) && super.remove((String) key, (SongCacheEntry) value);
            case 4: return (key instanceof String) && (value instanceof ArtworkCacheEntry) && super.remove((String) key, (ArtworkCacheEntry) value);
            case 5: return (key instanceof String) && (value instanceof CachedResult) && super.remove((String) key, (CachedResult) value);
            case 6: return (key instanceof String) && (value instanceof TimedValue) && super.remove((String) key, (TimedValue) value);
            case 7: return (key instanceof String) && (value instanceof CachedPayload) && super.remove((String) key, (CachedPayload) value);
            case 8: return (key instanceof String) && (value instanceof BitmapHolder) && super.remove((String) key, (BitmapHolder) value);
            case 9: return (key instanceof String) && (value instanceof BitmapHolder) && super.remove((String) key, (BitmapHolder) value);
            case 12: return (key instanceof InterpolatedCurve) && (value instanceof PathSet) && super.remove((InterpolatedCurve) key, (PathSet) value);
            case 14: return (key instanceof String) && (value == null || value instanceof CacheKey2) && super.remove((String) key, (CacheKey2) value);
            default: return super.remove(key, value);
        }
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // LinkedHashMap calls this after each insertion with the eldest entry, and true removes
        // it. Since one entry is added at a time, size exceeds the limit by at most one: kind 5
        // holding 8 entries takes a ninth, size() is 9 > 8, the eldest goes, and the size is back
        // to 8.
        switch (kind) {
            case 0: return size() > 256;
            case 1: return size() > 512;
            case 2: return size() > 256;
            case 3: return size() > 512;
            case 4: return size() > 256;
            case 5: return size() > 8;
            case 6: return size() > 200;
            case 7: return size() > 64;
            // Kinds 8 and 9 share the BitmapHolder value type and differ only in this cap, 32
            // versus 12.
            case 8: return size() > 32;
            case 9: return size() > 12;
            case 10: return size() > 4;
            case 11: return size() > 32;
            case 12: return size() > 12;
            case 13: return size() > 100;
            default: return size() > 500;
        }
    }

    @Override
    public V remove(Object key) {
        // Returns null both for a wrong-typed key, which leaves the map untouched, and for an
        // absent one; for kind 14 a removed null marker also returns null.
        switch (kind) {
            case 0: return (key instanceof String) ? (V) (AlbumCacheEntry) super.remove((String) key) : null;
            case 1: return (key instanceof String) ? (V) (GenreCacheEntry) super.remove((String) key) : null;
            case 2: return (key instanceof String) ? (V) (SourceHolder2) super.remove((String) key) : null;
            case 3: return (key instanceof String) ? (V) (SongCacheEntry) super.remove((String) key) : null;
            case 4: return (key instanceof String) ? (V) (ArtworkCacheEntry) super.remove((String) key) : null;
            case 5: return (key instanceof String) ? (V) (CachedResult) super.remove((String) key) : null;
            case 6: return (key instanceof String) ? (V) (TimedValue) super.remove((String) key) : null;
            case 7: return (key instanceof String) ? (V) (CachedPayload) super.remove((String) key) : null;
            case 8: return (key instanceof String) ? (V) (BitmapHolder) super.remove((String) key) : null;
            case 9: return (key instanceof String) ? (V) (BitmapHolder) super.remove((String) key) : null;
            case 12: return (key instanceof InterpolatedCurve) ? (V) (PathSet) super.remove((InterpolatedCurve) key) : null;
            case 14: return (key instanceof String) ? (V) (CacheKey2) super.remove((String) key) : null;
            default: return super.remove(key);
        }
    }
}
