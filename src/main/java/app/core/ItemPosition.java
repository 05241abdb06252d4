/*
 * Holds an index and an enabled flag, tagged by a kind byte. The two-argument constructor always
 * uses kind 2.
 */
package app.core;

public final class ItemPosition {
    public final byte kind;
    public final int index;
    public final boolean enabled;

    public ItemPosition(int kind, int index, boolean enabled) {
        // The int is narrowed to a byte, so values outside -128..127 wrap around. For example, 300
        // is stored as 44.
        this.kind = (byte) kind;
        this.index = index;
        this.enabled = enabled;
    }

    public ItemPosition(int index, boolean z) {
        this.kind = (byte) 2;
        this.index = index;
        this.enabled = z;
    }
}
