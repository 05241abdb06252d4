/*
 * A multimap that keeps each key's values in a Collection made by createCollection and stores
 * those collections in map2. totalSize is updated on each successful add and on clear, so size()
 * returns a count without walking the map. get and the view factories wrap the backing collections
 * instead of copying them.
 */
package app.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public abstract class MapBasedMultimap extends AbstractMultimap implements Serializable {
    public final transient Map map2;
    public transient int totalSize;

    public MapBasedMultimap(Map map) {
        super(0);
        // The map must start empty, because totalSize starts at 0 and would not match entries
        // already in the map.
        AssertUtils.checkArgument(map.isEmpty());
        this.map2 = map;
    }

    @Override
    public Collection values2() {
        return super.values2();
    }

    @Override
    public final void clear() {
        // Each stored collection is emptied before the map is cleared, so any holder of those
        // collection objects also sees them empty.
        Map map = this.map2;
        Iterator it = map.values().iterator();
        while (it.hasNext()) {
            ((Collection) it.next()).clear();
        }
        map.clear();
        this.totalSize = 0;
    }

    @Override
    public Map createAsMap() {
        return new AsMapView(this, this.map2);
    }

    @Override
    public Set createKeySet() {
        return new KeySetView(this, this.map2);
    }

    public abstract Collection createCollection();

    @Override
    public Collection get(Object obj) {
        Collection collection = (Collection) this.map2.get(obj);
        if (collection == null) {
            // For a missing key, a fresh collection is wrapped but not put into map2.
            collection = createCollection();
        }
        return wrapCollection(obj, collection);
    }

    @Override
    public final Iterator createEntryIterator() {
        return new MultimapIterator(this, (byte) 1);
    }

    public boolean putValue(Object obj, Object obj2) {
        Map map = this.map2;
        Collection collection = (Collection) map.get(obj);
        if (collection == null) {
            Collection createCollection = createCollection();
            // A new key is put into map2 only after its first add succeeds, so no empty collection
            // is left in the map.
            if (createCollection.add(obj2)) {
                this.totalSize++;
                map.put(obj, createCollection);
                return true;
            }
            Diagnostics.reportError("New Collection violated the Collection spec");
            return false;
        }
        // A rejected add leaves totalSize unchanged and returns false.
        if (!collection.add(obj2)) {
            return false;
        }
        this.totalSize++;
        return true;
    }

    /**
     * The collection is cast to List, so createCollection must return Lists. RandomAccess lists
     * get the RandomAccessWrapped view.
     */
    public Collection wrapCollection(Object obj, Collection collection) {
        if (collection instanceof RandomAccess) {
            return new RandomAccessWrapped(this, obj, (List) collection, null);
        }
        return new WrappedListView(this, obj, (List) collection, null);
    }

    @Override
    public final int size() {
        return this.totalSize;
    }
}
