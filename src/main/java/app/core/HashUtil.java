package app.core;

/**
 * Steps of a data-class hash for long fields.
 */
public final class HashUtil {
    private HashUtil() {
    }

    /** (acc + the value's hash) * multiplier. */
    public static int hashWithLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** (acc + the text's hash) * multiplier. */
    public static int hashWithString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    /** The hash carried on over count bytes from offset: hash * 31 + each byte. */
    public static int partialHash(int hash, byte[] bytes, int offset, int count) {
        for (int i = offset; i < offset + count; i++) {
            hash = hash * 31 + bytes[i];
        }
        return hash;
    }
}
