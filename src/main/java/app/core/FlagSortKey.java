/*
 * Sort key for a format, built from a pinned bit in its flags and a support check on its index,
 * compared hidden first and pinned second.
 */
package app.core;

public final class FlagSortKey implements Comparable {
    public final boolean hidden;
    public final boolean pinned;

    public FlagSortKey(Format format, int originalIndex) {
        // Only bit 0 counts: flags 5 (binary 101) gives true, flags 4 gives false.
        this.pinned = (format.flags & 1) != 0;
        this.hidden = FormatSupport.isSupported(originalIndex, false);
    }

    @Override
    public final int compareTo(Object other) {
        FlagSortKey flagSortKey = (FlagSortKey) other;
        // The hidden field decides the order; pinned breaks ties only when both keys have the same
        // hidden value.
        return CompareChain.START.compare(this.hidden, flagSortKey.hidden)
                .compare(this.pinned, flagSortKey.pinned)
                .result();
    }
}
