package app.core;

/** Bit steps of a 32-way trie. */
public final class BitOps {
    private BitOps() {
    }

    /** The child slot (0..31) that index takes at the level shifted by shift bits. */
    public static int slot(int index, int shift) {
        return (index >> shift) & 31;
    }
}
