package app.core;

import app.core.ci5;

public abstract class ByteStrings {
  /**
   * One shared instance over a new zero-length byte array.
   */
  public static final ci5 EMPTY = new ci5(new byte[0], 0, 0);
}
