package app.core;

public abstract class Base64Alphabets {
    public static final byte[] STANDARD_ALPHABET = ByteBlockFactory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;

    static {
        // The URL-safe alphabet is encoded but its result is not kept.
        ByteBlockFactory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
