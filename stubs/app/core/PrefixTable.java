package app.core;

import com.google.crypto.tink.util.Bytes;

import java.util.List;

// Stand-in for Tink's prefix map as CallbackAdapter2 builds it: the 5-byte prefixes as numbers in ascending order,
// the entries under each, and the entries with no prefix.
public final class PrefixTable {
    public static final Bytes EMPTY_PREFIX = Bytes.copyFrom(new byte[0]);

    public final long[] prefixes;
    public final List[] entries;
    public final List unprefixed;

    public PrefixTable(long[] prefixes, List[] entries, List unprefixed) {
        this.prefixes = prefixes;
        this.entries = entries;
        this.unprefixed = unprefixed;
    }

    /** The first five bytes of the prefix as one big-endian number. */
    public static long prefixKey(byte[] prefix) {
        long key = 0;
        for (int i = 0; i < 5; i++) {
            key = (key << 8) | (prefix[i] & 0xFF);
        }
        return key;
    }
}
