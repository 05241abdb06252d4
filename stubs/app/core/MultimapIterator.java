package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

// Stand-in for Guava's map-based multimap iterator: walks each key's collection in turn, giving values (kind 0) or
// key-value entries (kind 1); remove takes the pair out of the multimap.
public final class MultimapIterator implements Iterator {
    public final MapBasedMultimap multimap;
    public final byte kind;
    final Iterator keys;
    Map.Entry current;
    Iterator values;

    public MultimapIterator(MapBasedMultimap multimap, byte kind) {
        this.multimap = multimap;
        this.kind = kind;
        this.keys = multimap.map2.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext() || values != null && values.hasNext();
    }

    @Override
    public Object next() {
        if (values == null || !values.hasNext()) {
            current = (Map.Entry) keys.next();
            values = ((Collection) current.getValue()).iterator();
        }
        Object value = values.next();
        return kind == 0 ? value : new AbstractMap.SimpleImmutableEntry(current.getKey(), value);
    }

    @Override
    public void remove() {
        values.remove();
        if (((Collection) current.getValue()).isEmpty()) keys.remove();
        multimap.totalSize--;
    }
}
