package app.core;

// Stand-in for protobuf's index failure of its array lists.
public final class Exceptions {
    private Exceptions() {
    }

    public static void throwError(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
