package app.core;

// Stand-in for Guava's RegularImmutableList under the name the media files use: the array-backed immutable list,
// and the empty one (EMPTY).
public final class RegularTag extends DefaultTag {
    public static final RegularTag EMPTY = new RegularTag(new Object[0]);

    public final Object[] items;

    public RegularTag(Object[] items) {
        super((byte) 0);
        this.items = items;
    }

    @Override
    public Object get(int index) {
        ScheduledFutureBase.checkElementIndex(index, items.length);
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public int copyInto(Object[] target) {
        return copyIntoArray(0, target);
    }

    @Override
    public Object[] internalArray() {
        return items;
    }
}
