package app.core;

import com.google.protobuf.ByteString;

// Stand-in for protobuf's ByteString under the name the preferences serializer reads and writes byte values by: protobuf-java's ByteString.
public final class ByteChunk {
    public final ByteString bytes;

    public ByteChunk(ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteChunk copyFrom(byte[] source, int offset, int length) {
        return new ByteChunk(ByteString.copyFrom(source, offset, length));
    }

    public int size() {
        return bytes.size();
    }

    /** Copies the first size bytes into target. */
    public void copyTo(int size, byte[] target) {
        bytes.copyTo(target, 0, 0, size);
    }
}
