package app.core;

// Stand-in for protobuf's out-of-bounds failure of its array lists: the message begun with the index, ended with the size.
public final class BoundsMessages {
    private BoundsMessages() {
    }

    public static void appendSize(int size, StringBuilder message) {
        throw new IndexOutOfBoundsException(message.append(size).toString());
    }
}
