// Stand-in for the java.util.List view of androidx.collection's object list under the name the files use.
package app.core;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A java.util.List view of an ObjectList: reads and writes go straight to the list's slots, so
 * changes show on both sides.
 */
public final class ObjectListView extends AbstractList implements RandomAccess {
    public final ObjectList list;

    /** The kind byte is kept for the callers' signature; every view behaves the same. */
    public ObjectListView(ObjectList list, byte kind) {
        this.list = list;
    }

    private void checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + list.size);
        }
    }

    @Override
    public Object get(int index) {
        checkIndex(index, list.size);
        return list.elements[index];
    }

    @Override
    public int size() {
        return list.size;
    }

    @Override
    public Object set(int index, Object element) {
        checkIndex(index, list.size);
        Object old = list.elements[index];
        list.elements[index] = element;
        return old;
    }

    @Override
    public void add(int index, Object element) {
        checkIndex(index, list.size + 1);
        list.insert(index, element);
        modCount++;
    }

    @Override
    public Object remove(int index) {
        checkIndex(index, list.size);
        modCount++;
        return list.removeAt(index);
    }

    @Override
    public void clear() {
        list.clear();
        modCount++;
    }
}
