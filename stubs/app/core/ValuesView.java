package app.core;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

// Stand-in for Guava's multimap values view: every value of a multimap, read through its entries.
public class ValuesView extends AbstractCollection {
    public final AbstractMultimap multimap;

    /**
     * The kind argument is ignored, as it is not kept or read anywhere in this stub.
     */
    public ValuesView(AbstractMultimap multimap, byte kind) {
        this.multimap = multimap;
    }

    @Override
    public Iterator iterator() {
        Iterator entries = multimap.createEntryIterator();
        return new Iterator() {
            public boolean hasNext() {
                return entries.hasNext();
            }

            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
            }

            public void remove() {
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        return multimap.size();
    }

    @Override
    public boolean contains(Object value) {
        return multimap.containsValue(value);
    }

    @Override
    public void clear() {
        multimap.clear();
    }
}
