package app.core;

import com.google.protobuf.ByteString;

/** Byte-string helpers that Blob orders and prints its bytes with. */
public final class BlobUtils {
    private BlobUtils() {
    }

    /** Unsigned byte-by-byte order; a prefix sorts first. */
    public static int compare(ByteString left, ByteString right) {
        int size = Math.min(left.size(), right.size());
        for (int i = 0; i < size; i++) {
            int diff = (left.byteAt(i) & 0xff) - (right.byteAt(i) & 0xff);
            if (diff != 0) {
                return diff < 0 ? -1 : 1;
            }
        }
        return Integer.compare(left.size(), right.size());
    }

    /** The bytes as lower-case hex. */
    public static String describe(ByteString bytes) {
        StringBuilder sb = new StringBuilder(bytes.size() * 2);
        for (int i = 0; i < bytes.size(); i++) {
            sb.append(String.format("%02x", bytes.byteAt(i) & 0xff));
        }
        return sb.toString();
    }
}
