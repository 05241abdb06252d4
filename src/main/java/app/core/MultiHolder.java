package app.core;

import android.util.SparseBooleanArray;

/**
 * A builder the kind byte chooses; kind 5 (the one TrackTypeFlags makes) collects int codes into a
 * BooleanIndexSet and can be built once.
 */
public class MultiHolder {
    public final byte kind;
    /** What is being built: for kind 5 the SparseBooleanArray of codes added so far. */
    public Object contents;
    public boolean built;

    public MultiHolder(byte kind) {
        this.kind = kind;
        this.contents = new SparseBooleanArray();
    }

    public final void addIndex(int code) {
        CounterUtils.checkState(!built);
        ((SparseBooleanArray) contents).append(code, true);
    }

    public final void setAll(int[] codes) {
        for (int code : codes) {
            addIndex(code);
        }
    }

    public final void addAll(BooleanIndexSet set) {
        for (int i = 0; i < set.flags.size(); i++) {
            addIndex(set.keyAt(i));
        }
    }

    public final BooleanIndexSet build() {
        CounterUtils.checkState(!built);
        built = true;
        return new BooleanIndexSet((SparseBooleanArray) contents);
    }
}
