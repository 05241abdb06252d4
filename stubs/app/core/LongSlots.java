package app.core;

import java.util.Arrays;
import java.util.LinkedHashSet;

// Stand-in for androidx.collection's MutableScatterSet: a set of objects; accept adds one. The files that walk it
// read elements and metadata: one state byte per slot, 8 to a long (high bit clear: occupied; 0x80: empty; 0xFF: the
// end), kept laid out with the occupied slots first.
public final class LongSlots extends LinkedHashSet<Object> {
    private static final long ALL_EMPTY = 0x8080808080808080L;

    public Object[] elements = new Object[0];
    public long[] metadata = {ALL_EMPTY | 0xFFL};

    public void accept(Object element) {
        add(element);
    }

    @Override
    public boolean add(Object element) {
        boolean added = super.add(element);
        if (added) {
            layOut();
        }
        return added;
    }

    @Override
    public boolean remove(Object element) {
        boolean removed = super.remove(element);
        if (removed) {
            layOut();
        }
        return removed;
    }

    /** Lets go of the elements once their owner has taken the set back. */
    public void release() {
        clear();
    }

    @Override
    public void clear() {
        super.clear();
        layOut();
    }

    private void layOut() {
        int size = size();
        int capacity = size == 0 ? 0 : ((size + 7) / 8) * 8 + 7;
        elements = Arrays.copyOf(toArray(), capacity);
        long[] states = new long[(capacity + 1 + 7) / 8 + (capacity == 0 ? 0 : 1)];
        Arrays.fill(states, ALL_EMPTY);
        for (int slot = 0; slot <= capacity; slot++) {
            Object element = slot < size ? elements[slot] : null;
            long state = slot == capacity ? 0xFFL : slot < size ? (element == null ? 0 : element.hashCode()) & 0x7FL : 0x80L;
            int shift = (slot & 7) << 3;
            states[slot >> 3] = states[slot >> 3] & ~(0xFFL << shift) | state << shift;
        }
        metadata = states;
    }
}
