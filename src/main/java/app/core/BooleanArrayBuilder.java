/*
 * Keeps a growable boolean array whose first size entries are the contents: setLevel ensures
 * capacity for at least i entries and getItem returns a copy cut to size.
 */
package app.core;

import java.util.Arrays;

public final class BooleanArrayBuilder extends LevelCounter {
    public boolean[] values;
    public int size;

    @Override // app.core.LevelCounter
    public final int getLevel() {
        return this.size;
    }

    @Override // app.core.LevelCounter
    public final void setLevel(int i) {
        boolean[] zArr = this.values;
        if (zArr.length < i) {
            // Grows to the larger of the request and double the current length, so a length-4
            // array asked for 5 becomes length 8.
            boolean[] zArrCopyOf = Arrays.copyOf(zArr, Math.max(i, zArr.length * 2));
            this.values = zArrCopyOf;
            zArrCopyOf.getClass();
        }
    }

    @Override // app.core.LevelCounter
    public final Object getItem() {
        boolean[] zArrCopyOf = Arrays.copyOf(this.values, this.size);
        zArrCopyOf.getClass();
        return zArrCopyOf;
    }
}
