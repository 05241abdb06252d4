/*
 * Wraps a BooleanIndexSet of integer command codes and converts it to and from a Bundle, where the
 * codes travel as an integer list under BUNDLE_KEY. fromBundle rebuilds the set through a
 * TrackTypeFlags builder, and toBundle writes the set's keys back into a new list.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Set of integer command codes that can be stored in a {@link Bundle}.
 */
public final class CommandSet {
    public static final String BUNDLE_KEY;

    public static final CommandSet EMPTY = new TrackTypeFlags().build();

    public final BooleanIndexSet bits;
    static {
        String label = Ratios.LABEL;
        // This is the radix-36 text of zero, so the bundle key is "0".
        BUNDLE_KEY = Integer.toString(0, 36);
    }

    public CommandSet(BooleanIndexSet bits) {
        this.bits = bits;
    }

    public static CommandSet fromBundle(Bundle bundle) {
        ArrayList integerArrayList = bundle.getIntegerArrayList(BUNDLE_KEY);
        // A bundle without the list yields the shared EMPTY instance rather than a newly built
        // empty set.
        if (integerArrayList == null) {
            return EMPTY;
        }
        TrackTypeFlags trackTypeFlags = new TrackTypeFlags();
        for (int i = 0; i < integerArrayList.size(); i++) {
            // Each element is unboxed, so a null entry in the stored list throws; codes reach the
            // builder in list order.
            trackTypeFlags.add(((Integer) integerArrayList.get(i))
                    .intValue());
        }
        return trackTypeFlags.build();
    }

    public final boolean contains(int code) {
        return this.bits.flags.get(code);
    }

    /** The name the legacy session's state post calls contains by. */
    public final boolean has(int code) {
        return contains(code);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (true) {
            BooleanIndexSet booleanIndexSet = this.bits;
            // The loop runs over the set's size and reads the i-th key with keyAt, so the list
            // holds the codes themselves; for example, a set holding codes 3 and 7 gives a list
            // with those two codes.
            if (i < booleanIndexSet.flags.size()) {
                arrayList.add(Integer.valueOf(booleanIndexSet.keyAt(i)));
                i++;
            } else {
                bundle.putIntegerArrayList(BUNDLE_KEY, arrayList);
                return bundle;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandSet)) {
            return false;
        }
        // Two instances are equal when their wrapped BooleanIndexSet values are equal.
        return this.bits.equals(((CommandSet) obj).bits);
    }

    @Override
    public final int hashCode() {
        return this.bits.flags.hashCode();
    }
}
