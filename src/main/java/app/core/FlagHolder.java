package app.core;

public final class FlagHolder {
  /**
   * This is a plain field with no locking or volatile, and it defaults to false.
   */
  public boolean enabled;
}
