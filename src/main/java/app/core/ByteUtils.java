package app.core;

public final class ByteUtils {
    private ByteUtils() {
    }

    /** True when data begins with every byte of prefix. */
    public static boolean hasPrefix(byte[] prefix, byte[] data) {
        if (data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
