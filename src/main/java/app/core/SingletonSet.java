/*
 * Immutable set of exactly one element: size is 1, iteration yields it once, and copyInto writes
 * it at index 0. contains, hashCode and toString call the element's methods, so it must be
 * non-null.
 */
package app.core;

import java.util.Iterator;

public final class SingletonSet extends BaseImmutableSet {
    public final transient Object element;

    public SingletonSet(Object obj) {
        this.element = obj;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        objArr[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingleItemIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("[", this.element.toString(), "]");
    }
}
