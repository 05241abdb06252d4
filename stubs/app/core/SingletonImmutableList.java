package app.core;

// Stand-in for Guava's SingletonImmutableList: an immutable list of one element.
public final class SingletonImmutableList extends BaseImmutableList {
    public final Object element;

    /**
     * A null element is kept here; Guava's constructor throws on null.
     */
    public SingletonImmutableList(Object element) {
        super((byte) 2);
        this.element = element;
    }

    @Override
    public int copyInto(Object[] target) {
        target[0] = element;
        return 1;
    }

    @Override
    public Object[] internalArray() {
        return new Object[]{element};
    }

    @Override
    public Object get(int index) {
        ScheduledFutureBase.checkElementIndex(index, 1);
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
