package app.core;

/**
 * The output prefix of a PageRef key: the bytes put before each ciphertext it makes. PageRef only holds it.
 */
public final class PageConfig {
    public final byte[] bytes;

    public PageConfig(byte[] bytes) {
        this.bytes = bytes;
    }
}
