package app.core;

/**
 * Pairs an encode step from object to bytes with a decode step from bytes to object.
 */
public interface Codec {
    byte[] encode(Object data);

    Object decode(byte[] bytes);
}
