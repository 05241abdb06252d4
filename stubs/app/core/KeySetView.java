package app.core;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

// Stand-in for Guava's multimap key set: the keys of the backing map; removing a key drops all its values.
public final class KeySetView extends AbstractSet {
    public final MapBasedMultimap multimap;
    public final Map map;

    public KeySetView(MapBasedMultimap multimap, Map map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        Iterator entries = map.entrySet().iterator();
        return new Iterator() {
            Map.Entry current;

            public boolean hasNext() {
                return entries.hasNext();
            }

            public Object next() {
                current = (Map.Entry) entries.next();
                return current.getKey();
            }

            // Called before next, this stub throws NullPointerException (current is still null),
            // unlike Guava, which throws IllegalStateException.
            public void remove() {
                Collection values = (Collection) current.getValue();
                multimap.totalSize -= values.size();
                values.clear();
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }
}
