/*
 * An array-backed random-access list that can be frozen: a_3 says whether it may change, b is the
 * backing array and c is the count of live elements. Each mutator first calls b(), which reports
 * through Preconditions when the list is immutable, and index-checked reads and writes call a(),
 * which reports bad indexes through IndexErrors. Growth uses size*3/2+1. d is a shared empty
 * immutable instance, and d(int) makes a mutable copy with more capacity.
 */
package a.o;

import app.core.IndexErrors;
import app.core.MessageFormat2;
import app.core.Preconditions;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class ProtoArrayList extends AbstractList implements RandomAccess, sz2 {
    /**
     * Immutable with a zero-length array, so any mutator reaches the immutability report.
     */
    public static final ProtoArrayList d = new ProtoArrayList(new Object[0], 0, false);
    public boolean a_3;
    public Object[] b;
    public int c;

    /**
     * The array is used as given, not copied; size must not exceed its length.
     */
    public ProtoArrayList(Object[] elements, int size, boolean mutable) {
        this.a_3 = mutable;
        this.b = elements;
        this.c = size;
    }

    public final void a(int index) {
        if (index < 0 || index >= this.c) {
            StringBuilder message = MessageFormat2.indexMessage(index, "Index:", ", Size:");
            IndexErrors.report(this.c, message);
        }
    }

    public final void b() {
        if (!this.a_3) {
            Preconditions.onImmutable();
        }
    }

    @Override
    public final void add(int i, Object obj) {
        b();
        // Unlike get, index == size is allowed here and appends; a bad index returns after
        // reporting, without writing.
        if (i < 0 || i > this.c) {
            StringBuilder message = MessageFormat2.indexMessage(i, "Index:", ", Size:");
            IndexErrors.report(this.c, message);
            return;
        }
        Object[] elements = this.b;
        int size = this.c;
        // If there is spare room, the tail shifts right in place. Otherwise, for example, size 4
        // in a full array of length 4 grows to length 7, copying [0,i) unchanged and [i,4) one
        // slot later.
        if (size < elements.length) {
            System.arraycopy(elements, i, elements, i + 1, size - i);
        } else {
            Object[] grown = new Object[(size * 3) / 2 + 1];
            System.arraycopy(elements, 0, grown, 0, i);
            System.arraycopy(this.b, i, grown, i + 1, this.c - i);
            this.b = grown;
        }
        this.b[i] = obj;
        this.c++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        b();
        // AbstractList routes this through add(int, Object) for each element, which grows the
        // array as needed.
        return super.addAll(collection);
    }

    /**
     * Capacity i must be at least the current size; the copy keeps size c and pads with nulls. A
     * smaller i reports and yields null.
     */
    public final ProtoArrayList d(int i) {
        if (i >= this.c) {
            return new ProtoArrayList(Arrays.copyOf(this.b, i), this.c, true);
        }
        Preconditions.onBadCapacity();
        return null;
    }

    /** Whether the list may be changed (a_3), as AnimationUtilsKt's mutableListField reads it. */
    public final boolean isMutable() {
        return this.a_3;
    }

    @Override
    public final void clear() {
        b();
        // AbstractList clears through its iterator, which calls remove(int) for each element.
        super.clear();
    }

    @Override
    public final Object get(int i) {
        a(i);
        return this.b[i];
    }

    @Override
    public final Object set(int i, Object obj) {
        b();
        a(i);
        Object[] elements = this.b;
        Object previous = elements[i];
        elements[i] = obj;
        // modCount changes on set so AbstractList iterators detect concurrent modification.
        this.modCount++;
        return previous;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        b();
        return super.addAll(i, collection);
    }

    @Override
    public final boolean remove(Object obj) {
        b();
        // Removes only the first element equal to obj.
        int indexOf = indexOf(obj);
        if (indexOf == -1) {
            return false;
        }
        remove(indexOf);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        b();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        b();
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        return this.c;
    }

    @Override
    public final boolean add(Object obj) {
        b();
        int size = this.c;
        Object[] elements = this.b;
        // When full, the array grows; for example, length 0 becomes 1 and length 10 becomes 16.
        if (size == elements.length) {
            this.b = Arrays.copyOf(elements, (size * 3) / 2 + 1);
        }
        Object[] current = this.b;
        int index = this.c;
        this.c = index + 1;
        current[index] = obj;
        this.modCount++;
        return true;
    }

    @Override
    public final Object remove(int i) {
        b();
        a(i);
        Object[] elements = this.b;
        Object removed = elements[i];
        int size = this.c;
        // Removing the last element needs no shift, only the size decrement.
        if (i < size - 1) {
            System.arraycopy(elements, i + 1, elements, i, (size - i) - 1);
        }
        this.c--;
        this.modCount++;
        return removed;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        // Lists without random access use AbstractList's iterator comparison; the rest are
        // compared by index with equals.
        if (!(o instanceof RandomAccess)) {
            return super.equals(o);
        }
        List list = (List) o;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the standard List hash (start 1, then 31*h plus each element's hash), so it matches
        // other lists holding equal elements.
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }
}
