/*
 * Array-backed list of objects. value holds the elements and verticalMargin counts the slots in
 * use; the array grows through CapacityCalculator when an add finds it full. Every mutator first
 * calls ensureMutable and then bumps modCount, and reads check indices against the count in use,
 * not the array length. EMPTY shares one zero-length array and is built with the base flag false,
 * while mutableCopyWithCapacity builds copies with that flag true.
 */
package app.core;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractImmutableList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ObjectArrayList EMPTY = new ObjectArrayList(EMPTY_ARRAY, 0, false);
    /**
     * Backing array; the slots from verticalMargin onward are spare capacity.
     */
    public Object[] value;
    /**
     * Number of elements in use; both add methods grow the array before this would pass
     * value.length.
     */
    public int verticalMargin;

    public ObjectArrayList(Object[] objArr, int i, boolean z) {
        super(z);
        this.value = objArr;
        this.verticalMargin = i;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // An index equal to the size is allowed and means append.
        if (i >= 0 && i <= this.verticalMargin) {
            Object[] objArr = this.value;
            int length = objArr.length;
            int i2 = this.verticalMargin;
            // When there is spare room, the tail is shifted right by one in place. Example: size
            // 3, insert at 1 moves elements 1 and 2 into slots 2 and 3.
            if (i2 < length) {
                Object[] objArr2 = this.value;
                System.arraycopy(objArr2, i, objArr2, i + 1, i2 - i);
            } else {
                // When the array is full, the elements are copied into a larger array with a gap
                // left at i, which is filled just below.
                Object[] objArr3 = new Object[CapacityCalculator.newCapacity(objArr.length, 3, 2, 1, 10)];
                System.arraycopy(this.value, 0, objArr3, 0, i);
                System.arraycopy(this.value, i, objArr3, i + 1, this.verticalMargin - i);
                this.value = objArr3;
            }
            this.value[i] = obj;
            this.verticalMargin++;
            this.modCount++;
            return;
        }
        // Out-of-range index: the message is built in the form Index:i, Size:n.
        BoundsMessages.appendSize(this.verticalMargin, MessageFormat2.buildOutOfBounds(i, "Index:", ", Size:"));
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.verticalMargin) {
            BoundsMessages.appendSize(this.verticalMargin, MessageFormat2.buildOutOfBounds(i, "Index:", ", Size:"));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without RandomAccess are compared by the base class, avoiding indexed get on them.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int i = this.verticalMargin;
        // A size mismatch rejects at once, before any element is compared.
        if (i != list.size()) {
            return false;
        }
        if (!(obj instanceof ObjectArrayList)) {
            for (int i2 = 0; i2 < i; i2++) {
                if (!this.value[i2].equals(list.get(i2))) {
                    return false;
                }
            }
            return true;
        }
        // Two ObjectArrayLists compare their backing arrays directly, up to this list's size,
        // skipping the bounds check in get.
        ObjectArrayList objectArrayList = (ObjectArrayList) obj;
        for (int i3 = 0; i3 < i; i3++) {
            if (!this.value[i3].equals(objectArrayList.value[i3])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.value[i];
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int i) {
        if (i >= this.verticalMargin) {
            // The copy keeps the size but has capacity i, and the new slots are null. Example:
            // size 3 with i = 8 gives an 8-slot array. A request of 0, which needs size 0, reuses
            // the shared empty array.
            return new ObjectArrayList(i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.value, i), this.verticalMargin, true);
        }
        // A capacity smaller than the current size is rejected.
        ThrowHelper.unreachable();
        return null;
    }

    @Override
    public final int hashCode() {
        int i = this.verticalMargin;
        int i2 = 1;
        for (int i3 = 0; i3 < i; i3++) {
            // Uses the same 31-based formula as java.util.List.hashCode, so the result matches
            // other lists holding the same elements.
            i2 = (i2 * 31) + this.value[i3].hashCode();
        }
        return i2;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.value;
        Object obj = objArr[i];
        int i2 = this.verticalMargin;
        // Removing the last element needs no shift. Example: size 4, remove at 1 moves 2 elements
        // left.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.verticalMargin--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.value;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.verticalMargin;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int i = this.verticalMargin;
        Object[] objArr2 = this.value;
        // A full array is grown before the write, so the slot at the old size always exists.
        if (i == objArr2.length) {
            this.value = Arrays.copyOf(objArr2, CapacityCalculator.newCapacity(objArr2.length, 3, 2, 1, 10));
        }
        Object[] objArr3 = this.value;
        int i2 = this.verticalMargin;
        this.verticalMargin = i2 + 1;
        objArr3[i2] = obj;
        this.modCount++;
        return true;
    }
}
