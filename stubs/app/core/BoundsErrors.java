package app.core;

// Stand-in for protobuf's length check failure as ByteArraySlice throws it.
public final class BoundsErrors {
    private BoundsErrors() {
    }

    public static void tooLarge(int length, int size) {
        throw new IllegalArgumentException("Length too large: " + length + " > " + size);
    }
}
