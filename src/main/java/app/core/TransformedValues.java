/*
 * Gives a TransformingMap's values by walking the map's entry set and taking each entry's value.
 * Removing through the iterator passes down to that entry iterator.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/** The values of a TransformingMap: each of the delegate's values as transformed. */
public final class TransformedValues extends AbstractCollection {
    public final TransformingMap map;

    public TransformedValues(TransformingMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        // Reads the map's entrySet rather than the delegate's, so each value is whatever that
        // entry set yields.
        final Iterator entries = map.entrySet().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
            }

            @Override
            public void remove() {
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }
}
