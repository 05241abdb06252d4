package app.core;

/** Failures of an index outside its bounds. */
public final class IndexErrors {
    private IndexErrors() {
    }

    /** Throws IndexOutOfBoundsException with the message. */
    public static void fail(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** Throws IndexOutOfBoundsException with the message begun in message, ended with the size. */
    public static void report(int size, StringBuilder message) {
        message.append(size);
        fail(message.toString());
    }
}
