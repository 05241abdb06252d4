/*
 * Presents the delegate's entries of a TransformingMap with each value passed through the map's
 * transformer as iteration reaches it. Removal goes through to the delegate, and size is the map's
 * own.
 */
package app.core;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The entries of a TransformingMap (kind 1): each of the delegate's entries with its transformed value. */
public final class TransformedEntries extends AbstractSet {
    public final TransformingMap map;
    public final byte kind;

    public TransformedEntries(TransformingMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        final Iterator entries = map.delegate.entrySet().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                Map.Entry entry = (Map.Entry) entries.next();
                // The transformer gets both the key and the original value. A fresh immutable
                // entry is built on every call, so setValue on it throws and the value is
                // recomputed on each pass.
                return new AbstractMap.SimpleImmutableEntry(entry.getKey(), map.transformer.k(entry.getKey(), entry.getValue()));
            }

            @Override
            public void remove() {
                // Removes from the delegate itself, so the map loses the entry too.
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }
}
