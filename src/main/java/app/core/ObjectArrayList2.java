/*
 * Array-backed List whose elements sit in array[0..size), with spare slots after size. Each
 * mutator calls ensureMutable before touching storage and bumps modCount afterwards. Index checks
 * go through checkIndex, except insertion, which also accepts index == size. Growth sets the new
 * length to length*3/2+1, so an empty backing array still grows to one slot.
 * mutableCopyWithCapacity yields a mutable copy, while EMPTY_LIST shares EMPTY_ARRAY and is built
 * with isMutable false.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList2 extends AbstractImmutableList implements RandomAccess, Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ObjectArrayList2 EMPTY_LIST = new ObjectArrayList2(EMPTY_ARRAY, 0, false);
    public Object[] array;
    public int size;

    public ObjectArrayList2(Object[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        ensureMutable();
        if (index < 0 || index > size) {
            Exceptions.throwError(
                    DataSupport.concat(index, this.size, "Index:", ", Size:"));
            return;
        }
        int i2 = index + 1;
        Object[] arrayObj = this.array;
        int arrayLen = arrayObj.length;
        // With room left, the tail shifts right by one in place, opening a gap at index.
        if (size < arrayLen) {
            System.arraycopy(arrayObj, index, arrayObj, i2, size - index);
        } else {
            // When full, the elements are copied into a larger array in two pieces around the gap;
            // e.g. length 3, size 3, index 1 gives length 5, with old [1..3) moved to [2..4).
            int newArrayLen = (arrayLen * 3 / 2) + 1;
            Object[] newArray = new Object[newArrayLen];
            System.arraycopy(arrayObj, 0, newArray, 0, index);
            System.arraycopy(this.array, index, newArray, i2, this.size - index);
            this.array = newArray;
        }
        this.array[index] = element;
        this.size++;
        this.modCount++;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            Exceptions.throwError(
                    DataSupport.concat(index, size, "Index:", ", Size:"));
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        // Lists without RandomAccess use the superclass comparison; random-access lists are
        // compared element by element, and another ObjectArrayList2 is read through its array
        // instead of through get.
        boolean isRandomAccess = other instanceof RandomAccess;
        if (!isRandomAccess) {
            return super.equals(other);
        }
        List list = (List) other;
        int n = size;
        if (n != list.size()) {
            return false;
        }
        if (other instanceof ObjectArrayList2) {
            ObjectArrayList2 otherList2 = (ObjectArrayList2) other;
            for (int i = 0; i < n; i++) {
                if (!array[i].equals(otherList2.array[i])) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < n; i++) {
                if (!array[i].equals(list.get(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based fold as the List.hashCode contract; e.g. element hashes 2 and 3
        // give (31+2)*31+3 = 1026.
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + array[i2].hashCode();
        }
        return i;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object[] array = this.array;
        Object removed = array[index];
        int n = size;
        // Removing the last element needs no shift; otherwise the tail moves left by one.
        if (index < n - 1) {
            System.arraycopy(array, index + 1, array, index, (n - index) - 1);
        }
        size--;
        modCount++;
        return removed;
    }

    @Override
    public final Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);
        Object[] array = this.array;
        Object previous = array[index];
        array[index] = element;
        modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        Object[] newArray;
        // A capacity below size goes to Preconditions.fail and the method then returns null;
        // capacity 0, possible only when size is 0, reuses EMPTY_ARRAY.
        if (capacity < size) {
            Preconditions.fail();
            return null;
        }
        if (capacity == 0) {
            newArray = EMPTY_ARRAY;
        } else {
            newArray = Arrays.copyOf(array, capacity);
        }
        return new ObjectArrayList2(newArray, size, true);
    }

    @Override
    public final boolean add(Object item) {
        ensureMutable();
        int index = size;
        Object[] itemMem = array;
        int objectSize = itemMem.length;
        // Grows only when every slot is used; e.g. length 4 becomes 7.
        if (index == objectSize) {
            Object[] grownArray = Arrays.copyOf(itemMem, (objectSize * 3 / 2) + 1);
            array = grownArray;
        }
        int size = this.size;
        this.size = size + 1;
        array[size] = item;
        this.modCount++;
        return true;
    }
}
