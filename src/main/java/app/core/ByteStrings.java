package app.core;

public abstract class ByteStrings {
  /**
   * One shared instance over a new zero-length byte array.
   */
  public static final ByteSlice EMPTY = new ByteSlice(new byte[0], 0, 0);
}
