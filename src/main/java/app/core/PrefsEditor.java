/*
 * Keeps preferences in a map that all three write methods (set, put, storeValue) change only
 * through set, which refuses any edit once the shared frozen flag is true. Reads hand out copies:
 * asMap and getAll return an unmodifiable snapshot, and get clones byte arrays. Equality, hash and
 * text come from the map alone.
 */
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A set of stored preferences keyed by preference key; it can be edited until it is frozen.
 */
public final class PrefsEditor implements li4 {
    public final Map<Object, Object> values;
    public final Frozen frozen;

    /** Holds the flag that, once set, forbids further edits. */
    public static final class Frozen {
        public final AtomicBoolean flag;

        Frozen(boolean frozen) {
            this.flag = new AtomicBoolean(frozen);
        }
    }

    public PrefsEditor(boolean frozen) {
        this(new LinkedHashMap<>(), frozen);
    }

    /**
     * The given map is kept as it is, not copied, so edits made through set also show in the
     * caller's map.
     */
    public PrefsEditor(Map values, boolean frozen) {
        this.values = values;
        this.frozen = new Frozen(frozen);
    }

    public final void checkNotFrozen() {
        if (this.frozen.flag.get()) {
            throw new IllegalStateException("Do not mutate preferences once returned to DataStore.");
        }
    }

    /**
     * A snapshot: values set later do not appear in it, and callers cannot change it.
     */
    public final Map<Object, Object> asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(this.values));
    }

    public final Map getAll() {
        return asMap();
    }

    public final Object get(Object key) {
        Object value = this.values.get(key);
        // Byte arrays are cloned so that writing into the returned array leaves the stored one
        // unchanged.
        return value instanceof byte[] ? ((byte[]) value).clone() : value;
    }

    /** Stores a value; a null value removes the key. Sets are kept as unmodifiable copies. */
    public final void set(Object key, Object value) {
        // The check runs before any change, so a frozen editor throws and keeps its map as it was.
        checkNotFrozen();
        if (value == null) {
            this.values.remove(key);
        } else if (value instanceof Set) {
            // Copying the set keeps later changes to the caller's set out of the stored value.
            this.values.put(key, Collections.unmodifiableSet(new java.util.LinkedHashSet<>((Set) value)));
        } else if (value instanceof byte[]) {
            this.values.put(key, ((byte[]) value).clone());
        } else {
            this.values.put(key, value);
        }
    }

    public final void put(Object key, Object value) {
        set(key, value);
    }

    public final void storeValue(Object key, Object value) {
        set(key, value);
    }

    @Override
    public boolean equals(Object obj) {
        // The frozen flag plays no part here: two editors holding {"a"=1} are equal even if only
        // one of them is frozen.
        return obj instanceof PrefsEditor && this.values.equals(((PrefsEditor) obj).values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return this.values.toString();
    }
}
