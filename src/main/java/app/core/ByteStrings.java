package app.core;

public abstract class ByteStrings {
  /**
   * One shared instance over a new zero-length byte array.
   */
  public static final ByteSlice EMPTY = new ByteSlice(new byte[0], 0, 0);

  /** A copy of bytes[offset, offset + length) (ProtoWireUtil's byte fields). */
  public static ByteSlice copyFrom(byte[] bytes, int offset, int length) {
    byte[] copy = java.util.Arrays.copyOfRange(bytes, offset, offset + length);
    return new ByteSlice(copy, 0, length);
  }
}
