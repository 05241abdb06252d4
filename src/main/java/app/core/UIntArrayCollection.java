/*
 * Presents an int array as a read-only Collection of UnsignedInt values. Every mutating method
 * throws UnsupportedOperationException. The constructor stores the array without copying it, so
 * later changes made by the caller show through. Membership, size and iteration all read that same
 * array, and iteration goes through ArrayIterator.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UIntArrayCollection implements Collection, Source {
    public final int[] values;

    public UIntArrayCollection(int[] iArr) {
        this.values = iArr;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        // Only UnsignedInt arguments can match, compared by their raw value, so a plain Integer 5
        // gives false even when 5 is stored.
        return (obj instanceof UnsignedInt) && ArrayUtils.contains(this.values, ((UnsignedInt) obj).value);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterable iterable = (Iterable) collection;
        // An empty argument collection gives true. Otherwise the first element that isn't a stored
        // UnsignedInt ends the check with false.
        if (!((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (!(next instanceof UnsignedInt) || !ArrayUtils.contains(this.values, ((UnsignedInt) next).value)) {
                    return false;
                }
            }
        }
        return true;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof UIntArrayCollection) && this.values.equals(((UIntArrayCollection) obj).values);
    }

    public final int hashCode() {
        // Hashes the array contents, so collections over arrays with equal contents get equal
        // hashes.
        return Arrays.hashCode(this.values);
    }

    @Override
    public final boolean isEmpty() {
        return this.values.length == 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArrayIterator(this.values, (byte) 4);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.values.length;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        return kotlin.jvm.internal.CollectionToArray.toArray(this, objArr);
    }

    public final String toString() {
        // For the array {1, 2} this gives UIntArray(storage=[1, 2]).
        return "UIntArray(storage=" + Arrays.toString(this.values) + ")";
    }

    @Override
    public final Object[] toArray() {
        return kotlin.jvm.internal.CollectionToArray.toArray(this);
    }
}
