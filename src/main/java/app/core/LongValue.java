/*
 * Immutable holder carrying one long value as an oz2.
 */
package app.core;

import app.core.oz2;

public final class LongValue implements oz2 {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
