/*
 * A read-only window (AbstractList's add and set throw): get offsets into the backing list, so
 * index 0 reads fromIndex.
 */
package app.core;

import java.util.AbstractList;

// Stand-in for kotlinx.collections.immutable's sub-list view: the elements from fromIndex (inclusive) to toIndex of a list.
public final class SubListView extends AbstractList {
    public final ImmutableListBase list;
    public final int fromIndex;
    public final int toIndex;

    public SubListView(ImmutableListBase list, int fromIndex, int toIndex) {
        if (fromIndex < 0 || toIndex > list.size() || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + list.size());
        }
        this.list = list;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size()) throw new IndexOutOfBoundsException("index: " + index + ", size: " + size());
        return list.get(fromIndex + index);
    }

    @Override
    public int size() {
        return toIndex - fromIndex;
    }
}
