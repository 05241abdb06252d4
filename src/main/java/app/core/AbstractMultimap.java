/*
 * A base multimap in which each key maps to a collection of values, and most queries go through
 * the map returned by asMap(). The key set, values and map views are each built once on first use
 * by a create method and then cached in a transient field. createAsMap and createKeySet throw
 * unless a subclass overrides them, so a subclass must supply both before asMap() or keySet() is
 * first called. Equality, hashing and toString all delegate to asMap(), so two multimaps with
 * equal map views are equal whatever their concrete class.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap implements MultiValueMap {
    public transient Collection values;
    public transient Set keySet;
    public transient Collection entries;
    public transient Map map;


    public AbstractMultimap() {
    }

    public AbstractMultimap(int i) {
    }


    @Override
    public Set keySet() {
        // Built lazily and then reused, so each call returns the same view object.
        Set ks = keySet;
        if (ks == null) {
            ks = createKeySet();
            keySet = ks;
        }
        return ks;
    }

    @Override
    public boolean remove(Object key, Object value) {
        // A key with no collection in the map yields false rather than an exception.
        Collection collection = (Collection) asMap().get(key);
        return collection != null && collection.remove(value);
    }

    @Override
    public Collection values2() {
        Collection vs = this.values;
        if (vs == null) {
            vs = createValues();
            this.values = vs;
        }
        return vs;
    }

    public Collection createValues() {
        // Set-backed multimaps get a set-flavoured values view and all others get a plain one; the
        // choice is made once, when values2() first fills the cache.
        if (this instanceof SetMultimap)
            return new SetValuesView(this, (byte) 0);
        else
            return new ValuesView(this, (byte) 0);
    }

    @Override
    public Map asMap() {
        // Every map-based operation here relies on this one cached view, so the first call fixes
        // it for the life of the object.
        Map result = this.map;
        if (result == null) {
            result = createAsMap();
            this.map = result;
        }
        return result;
    }

    public Map createAsMap() {
        // Throws unless a subclass overrides it; asMap() calls this on first use.
        throw new AssertionError("should never be called");
    }

    @Override
    public final String toString() {
        return asMap().toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof MultiValueMap) {
            MultiValueMap that = (MultiValueMap) other;
            // Compares only the map views, so equality holds across different MultiValueMap
            // implementations.
            return this.asMap().equals(that.asMap());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    public Set createKeySet() {
        throw new AssertionError("unreachable");
    }

    public abstract Iterator createEntryIterator();

    public boolean containsValue(Object value) {

        // Scans every key's collection, so the cost grows with the total number of values.
        for (Object o : this.asMap().values()) {
            Collection collection = (Collection) o;
            if (collection.contains(value)) {
                return true;
            }
        }

        return false;
    }

    public final boolean containsEntry(
            Object key, Object value) {
        Collection collection = (Collection) asMap().get(key);
        return collection != null && collection.contains(value);
    }
}
