/*
 * Object-array backed list whose members all treat it as empty: size returns 0, copyInto copies no
 * elements and returns 0, and get checks its index against a size of 0 before reading items.
 * internalArray returns the backing array itself, and EMPTY wraps a zero-length array.
 */
package app.core;

import java.util.Objects;

public final class ImmutableObjectList extends BaseImmutableList {

    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0]);
    public final transient Object[] items;

    public ImmutableObjectList(Object[] array) {
        super((byte) 1);
        this.items = array;
    }

    @Override
    public final int copyInto(Object[] target) {
        System.arraycopy(this.items, 0, target, 0, 0);
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.items;
    }

    @Override
    public final Object get(int i) {
        ScheduledFutureBase.checkElementIndex(i, 0);
        Object item = items[i];
        Objects.requireNonNull(item);
        return item;
    }

    @Override
    public final int size() {
        return 0;
    }
}
