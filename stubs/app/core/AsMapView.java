/*
 * The view answers get by wrapping the backing map's collection for the key through the multimap,
 * and gives null for a key with no collection.
 */
package app.core;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Stand-in for Guava's multimap asMap view: each key with a live view of its values.
public final class AsMapView extends AbstractMap {
    public final MapBasedMultimap multimap;
    public final Map map;

    public AsMapView(MapBasedMultimap multimap, Map map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public Object get(Object key) {
        Collection values = (Collection) map.get(key);
        return values == null ? null : multimap.wrapCollection(key, values);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            public Iterator iterator() {
                Iterator keys = multimap.keySet().iterator();
                return new Iterator() {
                    public boolean hasNext() {
                        return keys.hasNext();
                    }

                    public Object next() {
                        Object key = keys.next();
                        return new SimpleImmutableEntry(key, get(key));
                    }

                    public void remove() {
                        keys.remove();
                    }
                };
            }

            public int size() {
                return map.size();
            }
        };
    }
}
