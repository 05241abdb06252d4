/*
 * Abstract read-only list whose change operations (append, addAt, removeAt, setAt, sorted,
 * plusAll) each return an ImmutableListBase. Containment and iteration rest on the subclass's
 * indexOf and listIterator(int), and plusAll goes through the mutable builder returned by
 * toBuilder.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableListBase extends IndexedCollection {
    public abstract ImmutableListBase append(Object obj);

    public abstract ImmutableListBase addAt(int i, Object obj);

    @Override
    public final boolean contains(Object obj) {
        // An indexOf result of -1 means the element is absent, so containment follows whatever
        // equality indexOf uses.
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // An empty collection gives true, and the first missing element ends the scan with false.
        Iterator it2 = ((Iterable) collection).iterator();
        while (it2.hasNext()) {
            if (!contains(it2.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public ImmutableListBase plusAll(Collection collection) {
        // Copies this list into a builder, appends every element of the collection in its
        // iteration order, and builds the result.
        PersistentListBuilder builder = toBuilder();
        builder.addAll(collection);
        return builder.build();
    }

    public abstract ImmutableListBase removeAt(int i);

    public abstract ImmutableListBase setAt(int i, Object obj);

    public abstract PersistentListBuilder toBuilder();

    @Override
    public final List subList(int i, int i2) {
        // Returns a SubListView over this list with bounds i to i2; no elements are copied here.
        return new SubListView(this, i, i2);
    }

    public abstract ImmutableListBase sorted(ElementCriteria criteria);

    public ImmutableListBase() {
        super(0);
    }
}
