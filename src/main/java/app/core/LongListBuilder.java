/*
 * Collects long values in a growable array whose first count entries are in use; getItem copies
 * only that prefix into a LongList, and getLevel reports count.
 */
package app.core;

import java.util.Arrays;

public final class LongListBuilder extends LevelCounter {
    public long[] values;
    public int count;

    @Override
    public final Object getItem() {
        return new LongList(Arrays.copyOf(this.values, this.count));
    }

    @Override
    public final void setLevel(int capacity) {
        long[] current = this.values;
        // Grow to at least double the current size.
        if (current.length < capacity) {
            // Only capacity changes, never count: with length 4, a request of 5 grows to 8, a
            // request of 20 grows to 20, and a request of 3 leaves the array as it is.
            int doubled = current.length * 2;
            if (capacity < doubled) {
                capacity = doubled;
            }
            this.values = Arrays.copyOf(current, capacity);
        }
    }

    @Override
    public final int getLevel() {
        return this.count;
    }
}
