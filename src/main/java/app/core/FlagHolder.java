package app.core;

public final class FlagHolder {
  /** The holder of a measurement flag group, which FlagProvider asks for before reading its flag: its flags. */
  public static final Provider2 INSTANCE = () -> BooleanFlags.FACTORY;

  /**
   * This is a plain field with no locking or volatile, and it defaults to false.
   */
  public boolean enabled;
  /** The two switches EntityMapper's kinds 1 and 26 set on a builder. */
  public boolean primaryFlag;
  public boolean secondaryFlag;

  /** enabled under the name StateFlowCollector reads it by. */
  public boolean getFlag() {
    return enabled;
  }

  public void setFlag(boolean flag) {
    enabled = flag;
  }
}
