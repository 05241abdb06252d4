/*
 * Holds one byte tag, set once by the constructor and never changed.
 */
package app.core;

public final class ByteTag {
    public final byte typeTag;

    public ByteTag(byte typeTag) {
        this.typeTag = typeTag;
    }
}
