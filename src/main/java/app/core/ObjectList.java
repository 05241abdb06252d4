/*
 * Growable list over a plain Object array in which only the first size slots hold elements and
 * freed slots are set back to null. Inserts open a gap by shifting the tail right with
 * System.arraycopy, and removals close it by shifting left. ensureCapacity grows the array
 * whenever a write needs more room. asList creates one ObjectListView on first use and returns
 * that same view afterwards.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectList implements RandomAccess {
    public ObjectListView view;

    public Object[] elements;

    public int size;

    public ObjectList(Object[] elements) {
        this.elements = elements;
        this.size = 0;
    }

    /**
     * Valid indexes run from 0 to size. Inserting at size appends without a shift, while inserting
     * x at 1 in [a, b, c] moves b and c right and gives [a, x, b, c].
     */
    public final void insert(int index, Object element) {
        int newSize = size + 1;
        if (elements.length < newSize) {
            ensureCapacity(newSize);
        }
        Object[] items = elements;
        if (index != size) {
            System.arraycopy(items, index, items, index + 1, size - index);
        }

        items[index] = element;
        size++;
    }

    public final void add(Object element) {
        int newSize = size + 1;
        if (elements.length < newSize) {
            ensureCapacity(newSize);
        }
        Object[] items = elements;
        int currentSize = size;
        items[currentSize] = element;
        size = currentSize + 1;
    }

    public final void insertAll(int index, ObjectList other) {
        int otherSize = other.size;
        // An empty source returns before any growth or shift.
        if (otherSize == 0) {
            return;
        }

        int newSize = size + otherSize;
        if (elements.length < newSize) {
            ensureCapacity(newSize);
        }
        Object[] dest = elements;
        if (index != size) {
            System.arraycopy(dest, index, dest, index + otherSize, size - index);
        }
        System.arraycopy(other.elements, 0, dest, index, otherSize);
        size += otherSize;
    }

    public final void insertList(int index, List elements) {
        if (elements.isEmpty()) {
            return;
        }

        int count = elements.size();
        int newSize = size + count;
        if (this.elements.length < newSize) {
            ensureCapacity(newSize);
        }
        Object[] dest = this.elements;
        if (index != size) {
            System.arraycopy(dest, index, dest, index + count, size - index);
        }

        int elementsSize = elements.size();
        // Fills the opened gap through get(i), one call per element, starting at index.
        for (int i = 0; i < elementsSize; i++) {
            dest[index + i] = elements.get(i);
        }

        size += count;
    }

    public final boolean insertCollection(int index, Collection elements) {
        // Returns false and changes nothing for an empty collection, and true otherwise.
        if (elements.isEmpty()) {
            return false;
        }

        int count = elements.size();
        int newSize = size + count;
        if (this.elements.length < newSize) {
            ensureCapacity(newSize);
        }
        Object[] dest = this.elements;
        if (index != size) {
            System.arraycopy(dest, index, dest, index + count, size - index);
        }

        int destIndex = index;
        int i = 0;
        for (Object element : elements) {
            // i turns negative only if the counter overflows int, which is reported through
            // throwIndexOverflow.
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            dest[destIndex + i] = element;
            i++;
        }

        size += count;
        return true;
    }

    public final List asList() {
        ObjectListView v = view;
        if (v == null) {
            v = new ObjectListView(this, (byte) 1);
            view = v;
        }
        return v;
    }

    public final void clear() {
        Object[] objects = elements;
        int currentSize = size;
        // Nulls each used slot so the array keeps no references after clearing; the capacity stays
        // the same.
        for (int i = 0; i < currentSize; i++) {
            objects[i] = null;
        }
        size = 0;
    }

    public final Object get(int index) {
        // Only the array bound is checked, so callers must keep index below size to get a real
        // element.
        return elements[index];
    }

    public final boolean isNotEmpty() {
        return size != 0;
    }

    public final boolean contains(Object element) {
        // An empty list returns false at once; otherwise slots 0 through size - 1 are compared in
        // order.
        int index = size - 1;
        if (index < 0) return false;
        int i = 0;
        Object[] objects = elements;
        while (true) {
            if (LayoutHelper.equalsNullSafe(objects[i], element)) {
                return true;
            }
            if (i == index) {
                return false;
            }
            i++;
        }
    }

    public final int indexOf(Object element) {
        Object[] objects = elements;
        int currentSize = size;
        for (int i = 0; i < currentSize; i++) {
            if (LayoutHelper.equalsNullSafe(element, objects[i])) {
                return i;
            }
        }
        // Returns the first matching index, or -1 when no slot matches.
        return -1;
    }

    public final boolean remove(Object element) {
        int index = indexOf(element);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    public final Object removeAt(int index) {
        Object[] data = elements;
        Object removed = data[index];
        // Example: removing index 1 with size 4 moves slots 2 and 3 left, size becomes 3 and slot
        // 3 is nulled.
        if (index != size - 1) {
            System.arraycopy(data, index + 1, data, index, size - (index + 1));
        }

        size--;
        data[size] = null;
        return removed;
    }

    public final void removeRange(int start, int end) {
        // end is exclusive. With size 6, start 1 and end 3, slots 3 to 5 move to 1 to 3, size
        // becomes 4, and slots 4 and 5 are nulled.
        if (end > start) {
            int currentSize = size;
            if (end < currentSize) {
                Object[] objects = elements;
                System.arraycopy(objects, end, objects, start, currentSize - end);
            }

            int newSize = size - (end - start);

            int oldSizeIndex = size - 1;
            if (newSize <= oldSizeIndex) {
                int i = newSize;
                while (true) {
                    elements[i] = null;
                    if (i == oldSizeIndex) {
                        break;
                    }
                    i++;
                }
            }

            size = newSize;
        }
    }

    public final void ensureCapacity(int capacity) {
        Object[] oldBuffer = elements;
        int oldSize = oldBuffer.length;
        // Grows to the larger of the request and double the current length, so a full array of 4
        // asked for 5 becomes 8; the whole old array is copied across.
        int newCapacity = Math.max(capacity, oldSize * 2);
        Object[] newBuffer = new Object[newCapacity];
        System.arraycopy(oldBuffer, 0, newBuffer, 0, oldSize);
        elements = newBuffer;
    }
}
