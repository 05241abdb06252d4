/*
 * A growable double array accumulator: size counts the used slots, and build returns a copy
 * trimmed to them.
 */
package app.core;

import java.util.Arrays;

public final class DoubleArrayBuffer extends ArrayAccumulator {
    public double[] data;
    public int size;

    @Override
    public final Object build() {
        return Arrays.copyOf(this.data, this.size);
    }

    @Override
    public final void ensureCapacity(int i) {
        double[] dArr = this.data;
        if (dArr.length < i) {
            // Grows to the larger of the requested capacity and double the current length. Length
            // 4 needing 5 becomes 8; needing 10, it becomes 10.
            int i2 = dArr.length * 2;
            if (i < i2) {
                i = i2;
            }
            this.data = Arrays.copyOf(dArr, i);
        }
    }

    @Override
    public final int getPosition() {
        return this.size;
    }
}
