/*
 * Builds a CommandSet from integer flags held in a MultiHolder, starting empty or from an existing
 * CommandSet's bits. add and addIf set flags, removeIf clears one, and build passes the holder's
 * result to a new CommandSet.
 */
package app.core;

import android.util.SparseBooleanArray;

public final class TrackTypeFlags {
    public static final BooleanIndexSet primaryTrackTypes;
    public static final BooleanIndexSet secondaryTrackTypes;
    public final MultiHolder flags = new MultiHolder((byte) 5);

    static {
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        // These ids form primaryTrackTypes and the list below forms secondaryTrackTypes; no id
        // appears in both.
        for (int i : new int[]{16, 17, 18, 21, 22, 23, 28, 30}) {
            CounterUtils.checkState(true);
            sparseBooleanArray.append(i, true);
        }
        CounterUtils.checkState(true);
        primaryTrackTypes = new BooleanIndexSet(sparseBooleanArray);
        SparseBooleanArray sparseBooleanArray2 = new SparseBooleanArray();
        // The ids aren't in ascending order. SparseBooleanArray.append falls back to a sorted
        // insert when a key is smaller than the last one, so the order doesn't change the result.
        for (int i2 : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 19, 31, 20, 24, 25, 33, 26, 34, 35, 27, 29, 32}) {
            CounterUtils.checkState(true);
            sparseBooleanArray2.append(i2, true);
        }
        CounterUtils.checkState(true);
        secondaryTrackTypes = new BooleanIndexSet(sparseBooleanArray2);
    }

    public TrackTypeFlags() {
    }

    public TrackTypeFlags(CommandSet commandSet) {
        this.flags.addAll(commandSet.bits);
    }

    public final void add(int i) {
        this.flags.addIndex(i);
    }

    public final CommandSet build() {
        return new CommandSet(this.flags.build());
    }

    public final void addIf(int i, boolean z) {
        if (z) {
            this.flags.addIndex(i);
        }
    }

    public final void removeIf(int i, boolean z) {
        if (z) {
            MultiHolder flags = this.flags;
            // Removal is allowed only before the holder has been built, and it deletes straight
            // from the holder's SparseBooleanArray.
            CounterUtils.checkState(!flags.built);
            ((SparseBooleanArray) flags.contents).delete(i);
        }
    }
}
