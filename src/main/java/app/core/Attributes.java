/*
 * Holds string keys mapped to byte-array values behind an unmodifiable view, and compares and
 * hashes the arrays by content rather than by identity. merge builds a new instance from an
 * Update: it drops the removed keys, converts each new value to bytes, and returns the same
 * instance when nothing changed. hashCode computes its value once and caches it in hashCache.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/*
 Immutable map of byte array attributes.
*/
public final class Attributes implements Keyed {
    
    
    public static final Attributes EMPTY = new Attributes(Collections.emptyMap());


    /**
     * Unmodifiable view over the map given to the constructor, not a copy, so that map must not be
     * changed afterwards.
     */
    public final Map entries;


    /**
     * Zero means not yet computed, so a map whose hash works out to 0 is recomputed on every call.
     */
    public int hashCache;
    
    
    public Attributes(Map map) {
        this.entries = Collections.unmodifiableMap(map);
    }
    
    
    /**
     * Sizes must match first. Then each value in a is compared by content with b's value for the
     * same key; a key missing from b yields null, which fails unless a's value is also null.
     */
    public static boolean entriesEqual(Map a, Map b) {
        if (a.size() != b.size()) return false;
        
        for (Object entry : a.entrySet()) {
            Map.Entry e = (Map.Entry)entry;
            
            final byte[] aValue = (byte[])e.getValue();
            final byte[] bValue = (byte[])b.get(e.getKey());
            if (!Arrays.equals(aValue, bValue)) return false;            
        }
        
        return true;
    }


    /*
     Returns merged attributes.
     Removes attribute entries for keys which exist
     in 'removedKeys' and replaces attribute values
     with values in 'values'.
    */
    public final Attributes merge(Update u) {
        // Removals are applied before the new values, so a key that is both removed and given a
        // value ends up with the new value.
        final Map m = new HashMap(this.entries);
        
        for (Object k: u.removedKeys) {
            m.remove(k);
        }
        
        // Byte arrays from the update are copied, so later changes to the caller's arrays do not
        // reach the stored attributes.
        final Map copy = new HashMap(u.values);
        
        for (Object entry : copy.entrySet()) {
            final Map.Entry e = (Map.Entry)entry;
            
            if ((e.getValue()) instanceof byte[]) {                
                final byte[] value = (byte[]) e.getValue();
                e.setValue(Arrays.copyOf(value, value.length));
            }
        }
        
        final Map values = Collections.unmodifiableMap(copy);
        
        for (Object entry: values.entrySet()) {
            final Map.Entry e = (Map.Entry)entry;
            
            final String key = (String) e.getKey();
            final Object v = e.getValue();
            
            final byte[] value;
            
            // A Long becomes its 8 bytes in ByteBuffer's default big-endian order; for example, 1L
            // gives seven zero bytes and then 1.
            if (v instanceof Long) {
                value = ByteBuffer.allocate(8)
                            .putLong((Long)v)
                            .array();
            }
            else if (v instanceof String) {
                value = ((String)v).getBytes(StandardCharsets.UTF_8);
            }
            else if (v instanceof byte[]) {
                value = (byte[])v;
            }
            else {
                // Any value type other than Long, String or byte[] goes to Checks.fail.
                Checks.fail();
                return null;
            }
            
            m.put(key, value);
        }
        
        // Returns this when the merged content equals the current content, so callers can detect
        // no change by identity.
        if (entriesEqual(this.entries, m)) return this;
                
        return new Attributes(m);
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || Attributes.class != obj.getClass()) return false;
        return entriesEqual(this.entries, ((Attributes)obj).entries);
    }


    @Override
    public final int hashCode() {
        int hash = this.hashCache;
        
        if (hash == 0) {
            for (Object entry : this.entries.entrySet()) {
                
                final Map.Entry e = (Map.Entry)entry;
                
                // Summing the per-entry hashes makes the result independent of map iteration
                // order.
                hash += e.getKey().hashCode() ^ Arrays.hashCode((byte[])e.getValue());
            }
            
            this.hashCache = hash;
        }
        
        return hash;
    }
}
