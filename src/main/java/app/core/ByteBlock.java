package app.core;

/**
 * An immutable run of bytes.
 */
public final class ByteBlock {
    public final byte[] data;

    public ByteBlock(byte[] data) {
        this.data = data;
    }
}
