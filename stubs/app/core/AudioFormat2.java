package app.core;

// Stand-in for Guava's RegularImmutableList under the name the media files give it: the first size items of an array; EMPTY holds none (a new FormatBuilder's tag list).
public final class AudioFormat2 extends DefaultTag {
    public static final AudioFormat2 EMPTY = new AudioFormat2(new Object[0], 0);
    public final Object[] items;
    public final int size;

    public AudioFormat2(Object[] items, int size) {
        super((byte) 4);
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
