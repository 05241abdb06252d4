/*
 * Growable int buffer: setLevel enlarges the backing array, getLevel reports how many values are
 * in use, and getItem copies the used prefix into a UIntArrayCollection.
 */
package app.core;

import java.util.Arrays;

public final class IntArrayBuilder extends LevelCounter {
    public int size;
    public int[] values;

    @Override
    public final Object getItem() {
        int[] array = this.values;
        int size = this.size;
        // The returned collection gets its own trimmed copy, so later writes to values do not show
        // in it.
        int[] copy = Arrays.copyOf(array, size);
        return new UIntArrayCollection(copy);
    }

    @Override
    public final void setLevel(int newCapacity) {
        int[] array = this.values;
        if (array.length < newCapacity) {
            // Growth is at least doubling: with length 4, a request for 5 gives 8, and a request
            // for 12 gives 12.
            int doubled = array.length * 2;
            if (newCapacity < doubled) {
                newCapacity = doubled;
            }
            this.values = Arrays.copyOf(array, newCapacity);
        }
    }

    @Override
    public final int getLevel() {
        return this.size;
    }
}
