/*
 * Wraps a ListIterator and passes elements read backwards through a function taken from source.
 * Mode 0 reads ForwardMapping's function and any other mode reads ReverseMapping's, so source must
 * be of the matching type or map throws ClassCastException. Index queries go straight to the
 * delegate, and add and set throw UnsupportedOperationException.
 */
package app.core;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends DelegatingIterator implements ListIterator {
    public final byte mode;
    public final AbstractList source;

    public MappingListIterator(AbstractList source, ListIterator iterator, byte mode) {
        super(iterator);
        this.mode = mode;
        this.source = source;
    }

    public final Object map(Object value) {
        byte mode = this.mode;
        AbstractList source = this.source;
        switch (mode) {
            case 0:
                return ((ForwardMapping) source).function.apply(value);
            default:
                return ((ReverseMapping) source).function.apply(value);
        }
    }

    public final void add(Object value) {
        throw new UnsupportedOperationException();
    }

    public final boolean hasPrevious() {
        return ((ListIterator) this.delegate).hasPrevious();
    }

    public final int nextIndex() {
        return ((ListIterator) this.delegate).nextIndex();
    }

    public final Object previous() {
        // Each call applies the function anew; results are not cached.
        return map(((ListIterator) this.delegate).previous());
    }

    public final int previousIndex() {
        return ((ListIterator) this.delegate).previousIndex();
    }

    public final void set(Object value) {
        throw new UnsupportedOperationException();
    }
}
