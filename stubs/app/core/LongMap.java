package app.core;

// Stand-in for androidx.collection's MutableLongObjectMap under the name FrameDispatcher keeps its hit batches by (no
// served package here has it): an open-addressed table whose slots' control bytes are packed eight to a long in
// control (below 128 a used slot holding 7 bits of its key's hash, 0x80 an empty one, 0xFF the end marker after the
// last slot), with keys and values at the same slot index. put takes the value before the key.
public final class LongMap {
    private static final long EMPTY_GROUP = 0x8080808080808080L;
    public long[] keys;
    public Object[] values;
    public long[] control;
    public int size;
    private int capacity;

    public LongMap(int expected) {
        int capacity = 7;
        while (capacity - capacity / 8 < expected) {
            capacity = capacity * 2 + 1;
        }
        allocate(capacity);
    }

    private void allocate(int capacity) {
        this.capacity = capacity;
        this.keys = new long[capacity];
        this.values = new Object[capacity];
        // One byte a slot, the end marker, and a spare group the walk never reads.
        this.control = new long[(capacity + 1) / 8 + 1];
        java.util.Arrays.fill(this.control, EMPTY_GROUP);
        setControl(capacity, 0xFF);
        this.size = 0;
    }

    private int controlAt(int slot) {
        return (int) (control[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF;
    }

    private void setControl(int slot, int value) {
        int shift = (slot & 7) << 3;
        control[slot >> 3] = (control[slot >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private static int hash(long key) {
        int h = Long.hashCode(key) * -862048943;
        return h ^ (h >>> 16);
    }

    /** The slot holding key, or the empty slot where it would go (as a negative index, -slot - 1). */
    private int find(long key) {
        int h = hash(key);
        int slot = (h >>> 7) % capacity;
        while (true) {
            int c = controlAt(slot);
            if (c == 0x80) {
                return -slot - 1;
            }
            if (c == (h & 0x7F) && keys[slot] == key) {
                return slot;
            }
            slot = (slot + 1) % capacity;
        }
    }

    public Object get(long key) {
        int slot = find(key);
        return slot >= 0 ? values[slot] : null;
    }

    public void put(Object value, long key) {
        int slot = find(key);
        if (slot >= 0) {
            values[slot] = value;
            return;
        }
        if (size + 1 > capacity - capacity / 8) {
            long[] oldKeys = keys;
            Object[] oldValues = values;
            int oldCapacity = capacity;
            int[] used = new int[oldCapacity];
            for (int i = 0; i < oldCapacity; i++) {
                used[i] = controlAt(i);
            }
            allocate(oldCapacity * 2 + 1);
            for (int i = 0; i < oldCapacity; i++) {
                if (used[i] < 0x80) {
                    put(oldValues[i], oldKeys[i]);
                }
            }
            slot = find(key);
        }
        slot = -slot - 1;
        keys[slot] = key;
        values[slot] = value;
        setControl(slot, hash(key) & 0x7F);
        size++;
    }

    public void clear() {
        java.util.Arrays.fill(control, EMPTY_GROUP);
        setControl(capacity, 0xFF);
        java.util.Arrays.fill(values, null);
        size = 0;
    }
}
