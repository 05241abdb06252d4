package app.core;

// Stand-in for protobuf's Internal.EMPTY_BYTE_ARRAY under the name the preferences serializer reads it by.
public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];

    private ByteArrays() {
    }
}
