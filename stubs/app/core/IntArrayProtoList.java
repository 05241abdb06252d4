package app.core;

import java.util.Arrays;

// Stand-in for protobuf-lite's IntArrayList: a repeated int field backed by an int array; EMPTY is frozen.
public final class IntArrayProtoList extends AbstractImmutableList implements IntProtoList, DescriptorContract {
    public static final IntArrayProtoList EMPTY = new IntArrayProtoList(new int[0], 0, false);

    private int[] values;
    private int size;

    public IntArrayProtoList(int[] values, int size, boolean mutable) {
        super(mutable);
        this.values = values;
        this.size = size;
    }

    @Override
    public void addInt(int value) {
        ensureMutable();
        if (size == values.length) {
            values = Arrays.copyOf(values, CapacityCalculator.newCapacity(values.length, 3, 2, 1, 10));
        }
        values[size++] = value;
        modCount++;
    }

    @Override
    public int getInt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return values[index];
    }

    @Override
    public Object get(int index) {
        return getInt(index);
    }

    @Override
    public boolean add(Object value) {
        addInt((Integer) value);
        return true;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new IntArrayProtoList(Arrays.copyOf(values, capacity), size, true);
    }
}
