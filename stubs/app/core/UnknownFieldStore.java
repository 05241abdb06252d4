package app.core;

import java.util.Arrays;

// Stand-in for protobuf-lite's UnknownFieldSetLite: the fields a message read but does not know, each value under
// its tag, in the order read; DEFAULT is the shared empty store, which never changes.
public final class UnknownFieldStore {
    public static final UnknownFieldStore DEFAULT = new UnknownFieldStore(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;
    /** The fields' serialized size once worked out (UnknownFieldsSchema), -1 before. */
    public int cachedSize = -1;

    public UnknownFieldStore(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public void put(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            int capacity = count < 4 ? 8 : count * 2;
            tags = Arrays.copyOf(tags, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        tags[count] = tag;
        values[count] = value;
        count++;
    }

    /** Equal when both hold the same tags and values in the same order. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UnknownFieldStore)) {
            return false;
        }
        UnknownFieldStore store = (UnknownFieldStore) other;
        return count == store.count && Arrays.equals(Arrays.copyOf(tags, count), Arrays.copyOf(store.tags, count))
                && Arrays.deepEquals(Arrays.copyOf(values, count), Arrays.copyOf(store.values, count));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(Arrays.copyOf(tags, count)) * 31 + Arrays.deepHashCode(Arrays.copyOf(values, count));
    }
}
