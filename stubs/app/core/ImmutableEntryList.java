package app.core;

// Stand-in for Guava's array-backed immutable list of a map's keys or values: the first size items of its array.
public final class ImmutableEntryList extends BaseImmutableList {
    public final Object[] items;
    public final int size;

    public ImmutableEntryList(Object[] items, int size) {
        super((byte) 3);
        this.items = items;
        this.size = size;
    }

    @Override
    public int copyInto(Object[] target) {
        return copyIntoArray(0, target);
    }

    @Override
    public Object[] internalArray() {
        return items;
    }

    @Override
    public Object get(int index) {
        ScheduledFutureBase.checkElementIndex(index, size);
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
