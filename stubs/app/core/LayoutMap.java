package app.core;

import java.util.Arrays;

// Stand-in for androidx.collection's MutableIntObjectMap as LayoutNodeLink uses it: get, and indexOf the slot of a
// key (a new slot at the end when the key is absent; the caller writes keys[slot] and values[slot]).
public final class LayoutMap {
    public int[] keys = new int[8];
    public Object[] values = new Object[8];
    public int size;

    public Object get(int key) {
        for (int i = 0; i < size; i++) {
            if (keys[i] == key) {
                return values[i];
            }
        }
        return null;
    }

    public int indexOf(int key) {
        for (int i = 0; i < size; i++) {
            if (keys[i] == key) {
                return i;
            }
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        return size++;
    }
}
