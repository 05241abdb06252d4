/*
 * Finds, on demand, the largest metric among the SizedEntry items in the state's entries list.
 * Mode 0 compares metrics.primaryValue() and any other mode compares
 * metrics.secondary.floatValue(). Both branches share the same scan and the same fallback.
 */
package app.core;

import app.core.NoArgFunction;

import java.util.ArrayList;

public final class MaxFinder implements NoArgFunction {
    public final byte mode;
    public final AuthSession state;

    public MaxFinder(AuthSession state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    // Returns the largest value among the entries, or 0 when there are none.
    @Override
    public final Object invoke() {
        byte mode = this.mode;
        float fallback = 0.0F;
        Object best = null;
        int index = 1;
        AuthSession state = this.state;
        switch (mode) {
            case 0: {
                // entries must be an ArrayList of SizedEntry; other types fail the casts.
                ArrayList entries = (ArrayList) state.entries;
                if (!entries.isEmpty()) {
                    best = entries.get(0);
                    float max = ((SizedEntry) best).metrics.primaryValue();
                    int last = entries.size() - 1;
                    // A one-entry list has last 0, so the loop is skipped and that entry wins.
                    if (1 <= last) {
                        while (true) {
                            Object candidate = entries.get(index);
                            float value = ((SizedEntry) candidate).metrics.primaryValue();
                            // Only a strictly larger value replaces best, so ties keep the
                            // earliest entry: for values 2, 5, 5 the winner is index 1.
                            // Float.compare ranks NaN above every number, so a NaN value becomes
                            // the maximum.
                            if (Float.compare(max, value) < 0) {
                                best = candidate;
                                max = value;
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                SizedEntry entry = (SizedEntry) best;
                // The result is read again from the winning entry rather than taken from max.
                return entry != null ? entry.metrics.primaryValue() : fallback;
            }
            default: {
                ArrayList entries = (ArrayList) state.entries;
                if (!entries.isEmpty()) {
                    best = entries.get(0);
                    // Same scan as mode 0 but over secondary; a null secondary throws on
                    // floatValue.
                    float max = ((SizedEntry) best).metrics.secondary.floatValue();
                    int last = entries.size() - 1;
                    if (1 <= last) {
                        while (true) {
                            Object candidate = entries.get(index);
                            float value = ((SizedEntry) candidate).metrics.secondary.floatValue();
                            if (Float.compare(max, value) < 0) {
                                best = candidate;
                                max = value;
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                SizedEntry entry = (SizedEntry) best;
                return entry != null ? entry.metrics.secondary.floatValue() : fallback;
            }
        }
    }
}
