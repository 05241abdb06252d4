/*
 * Stores list elements in a plain Object array plus a separate count, so the array can be longer
 * than the list and slots at or beyond size are spare capacity. Insertions grow the array by half
 * plus one when it is full, and removals shift the tail left. Every insertion, removal and set
 * increments modCount. Each mutating method first calls checkMutable, so the mutable flag given to
 * the constructor decides whether changes are allowed; EMPTY_LIST is built immutable over the
 * shared zero-length array.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

/*
 List with underlying array for element storage.
*/
public final class ArrayBackedList extends BaseMutableList implements RandomAccess, Serializable {


    /**
     * Shared zero-length array; prefix returns it for length 0, so empty copies allocate no new
     * array.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];


    public static final ArrayBackedList EMPTY_LIST = new ArrayBackedList(ArrayBackedList.EMPTY_ARRAY, 0, false);


    /**
     * Backing storage; its length is the capacity, and only indices below size hold list elements.
     */
    public Object[] elements;


    public int size;


    /**
     * Keeps the given array without copying it, so the caller must not keep writing to it; size
     * must not exceed elements.length.
     */
    public ArrayBackedList(Object[] elements, int size, boolean mutable) {
        this.mutable = mutable;
        this.elements = elements;
        this.size = size;
    }


    @Override
    public final void add(int index, Object element) {
        checkMutable();

        // Unlike get, index may equal size here, which appends at the end.
        if (index < 0 || index > this.size) {
            Errors.outOfBounds(DataSupport.concat(index, this.size, "Index:", ", Size:"));
            return;
        }

        final int newIndex = index + 1;
        Object[] elements = this.elements;

        // When there is room, elements from index onward move one slot right within the same
        // array; arraycopy handles the overlapping ranges.
        if (this.size < elements.length) {
            System.arraycopy(elements, index, elements, newIndex, this.size - index);
        }
        else {
            // When the array is full it grows to length*3/2+1, so 10 becomes 16 and 0 becomes 1.
            // The head and the tail are copied straight into their final slots, which leaves the
            // gap at index open.
            final int newLength = (elements.length * 3) / 2 + 1;
            Object objects[] = new Object[newLength];
            System.arraycopy(this.elements, 0, objects, 0, index);
            System.arraycopy(this.elements, index, objects, newIndex, this.size - index);

            this.elements = objects;
        }

        this.elements[index] = element;
        this.size++;

        this.modCount++;
    }


    @Override
    public final boolean add(Object element) {
        checkMutable();

        // Same growth rule as add(int, Object); the +1 keeps a zero-length array from staying at
        // zero.
        if (this.size == this.elements.length) {
            final int newCapacity = elements.length * 3 / 2 + 1;
            this.elements = Arrays.copyOf(this.elements, newCapacity);
        }

        this.elements[this.size++] = element;


        this.modCount++;

        return true;
    }


    /**
     * Returns a new mutable list with the same size, backed by a copy of the array padded with
     * nulls to length slots. A length below size goes to Checks.fail instead. A length of 0 can
     * only pass when size is 0, and it reuses EMPTY_ARRAY.
     */
    public final ArrayBackedList prefix(int length) {
        Object[] newArray;

        if (length >= this.size) {
            if (length == 0) {
                newArray = ArrayBackedList.EMPTY_ARRAY;
            } else {
                newArray = Arrays.copyOf(this.elements, length);
            }

            return new ArrayBackedList(newArray, this.size, true);
        }

        Checks.fail();
        return null;
    }


    /**
     * Valid indices run from 0 to size-1; get, set and remove all check through here.
     */
    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) Errors.outOfBounds(DataSupport.concat(index, this.size, "Index:", ", Size:"));
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without RandomAccess go to the superclass comparison rather than the indexed loops
        // below.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        final List that = (List)obj;
        final int n = size;
        if (n != that.size()) {
            return false;
        }
        // Another ArrayBackedList is compared array to array, which skips get and its index
        // checks.
        if (obj instanceof ArrayBackedList) {
            final ArrayBackedList that2 = (ArrayBackedList)obj;
            int i = 0;
            while (i < n) {
                if (!this.elements[i].equals(that2.elements[i])) {
                    return false;
                }
                i++;
            }
            return true;
        }
        int j = 0;
        while (j < n) {
            if (!this.elements[j].equals(that.get(j))) {
                return false;
            }
            j++;
        }
        return true;
    }


    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }


    @Override
    public final int hashCode() {
        // Same 31-based scheme as List.hashCode; for example, one element with hash 7 gives 31*1+7
        // = 38.
        int result = 1;
        final int n = this.size;
        for (int i = 0; i < n; ++i) {
            result = 31 * result + this.elements[i].hashCode();
        }
        return result;
    }


    @Override
    public final Object remove(int i) {
        checkMutable();
        checkIndex(i);
        Object b = this.elements[i];
        // Shifts the tail left over the removed slot; removing the last element needs no copy.
        if (i < this.size - 1) {
            System.arraycopy(this.elements, i + 1, this.elements, i, this.size - i - 1);
        }
        --this.size;
        ++this.modCount;
        return b;
    }


    @Override
    public final Object set(int i, Object o) {
        checkMutable();
        checkIndex(i);
        Object b = this.elements[i];
        this.elements[i] = o;
        // Replacing an element also counts as a modification.
        ++this.modCount;
        return b;
    }


    @Override
    public final int size() {
        return size;
    }
}
