/*
 * Base for read-only collections: every mutator throws UnsupportedOperationException. Subclasses
 * supply size and fillArray. They may also expose a backing array with start and end indices,
 * which toArray then copies directly.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class SliceCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Must be overridden, along with getStartIndex, whenever getBackingArray returns non-null,
     * because toArray then calls both.
     */
    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    public Object[] getBackingArray() {
        return null;
    }

    public int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    public abstract int fillArray(Object[] dest);

    @Override
    public final boolean add(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // Forces a NullPointerException when the array is null.
        array.getClass();
        int size = size();
        int capacity = array.length;

        // When the array is too small, a backing slice is copied directly if there is one.
        // Otherwise a new array of the same component type and the collection's size is allocated.
        if (capacity < size) {
            Object[] backingArray = getBackingArray();
            if (backingArray != null) {
                int start = getStartIndex();
                int end = getEndIndex();
                Class arrayType = array.getClass();

                return Arrays.copyOfRange(backingArray, start, end, arrayType);
            }

            if (capacity != 0) {
                // Shrinking to length 0 first keeps only the component type, so the copy to size
                // starts out with all nulls.
                array = Arrays.copyOf(array, 0);
            }

            array = Arrays.copyOf(array, size);
        } else {
            // For example, with size 3 and an array of length 5, slot 3 is set to null to mark the
            // end, then fillArray writes slots 0 to 2.
            if (capacity > size) {
                array[size] = null;
            }
        }

        fillArray(array);
        return array;
    }

    @Override
    public final Object[] toArray() {
        // The empty array always forces allocation, so the result is an Object array of exactly
        // size elements, or the backing slice.
        return toArray(EMPTY_ARRAY);
    }
}
