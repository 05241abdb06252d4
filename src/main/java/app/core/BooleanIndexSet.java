package app.core;

import android.util.SparseBooleanArray;

/** A set of small int codes (player commands, events), kept as the keys of a SparseBooleanArray in ascending order. */
public final class BooleanIndexSet {
    public final SparseBooleanArray flags;

    public BooleanIndexSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    /** The code at index i, counting in ascending order. */
    public int keyAt(int i) {
        return flags.keyAt(i);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BooleanIndexSet)) return false;
        SparseBooleanArray theirs = ((BooleanIndexSet) other).flags;
        if (flags.size() != theirs.size()) return false;
        for (int i = 0; i < flags.size(); i++) {
            if (flags.keyAt(i) != theirs.keyAt(i)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = flags.size();
        for (int i = 0; i < flags.size(); i++) {
            hash = hash * 31 + flags.keyAt(i);
        }
        return hash;
    }
}
