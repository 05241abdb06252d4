/*
 * Holds a start and end in milliseconds with an optional label, compared by value on all three
 * fields. The constructor rejects a range where all three are unset. It stores an unset start as 0
 * but keeps an unset end as given.
 */
package app.core;

import java.util.Objects;

public final class TimeRange2 {
  public static final String FIELD_END;
  public static final String FIELD_LABEL;
  public static final String FIELD_START;
  public final long endMs;
  public final long startMs;
  public final String label;
  static {
    String tag = ProducerForMix.tag;
    // The keys are the indices 0, 1 and 2 written in base 36, giving the strings "0", "1" and "2".
    FIELD_START = Integer.toString(0, 36);
    FIELD_END = Integer.toString(1, 36);
    FIELD_LABEL = Integer.toString(2, 36);
  }

  public TimeRange2(long startMs, long endMs, String label) {
    // At least one of start, end or label must be set.
    boolean valid = true;
    if (startMs == -9223372036854775807L) {
      if (endMs == -9223372036854775807L) {
        if (label == null) {
          valid = false;
        }
      }
    }
    CounterUtils.checkArgument(valid);
    long start;
    // Example: new TimeRange2(-9223372036854775807L, 5000, null) passes the check and stores
    // startMs 0 and endMs 5000. An unset start then equals an explicit start of 0.
    if (startMs == -9223372036854775807L) {
      start = 0;
    } else {
      start = startMs;
    }
    this.startMs = start;
    this.endMs = endMs;
    this.label = label;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o != null) {
        Class otherClass = o.getClass();
        Class ownClass = TimeRange2.class;
        // Compares exact classes rather than using instanceof. Since the class is final, this only
        // turns away other types.
        if (ownClass == otherClass) {

          TimeRange2 c = (TimeRange2) o;
          long ownStart = this.startMs;
          long otherStart = c.startMs;
          if (ownStart == otherStart) {
            long ownEnd = this.endMs;
            long otherEnd = c.endMs;
            if (ownEnd == otherEnd) {
              String ownLabel = this.label;
              String otherLabel = c.label;
              boolean labelsEqual = Objects.equals(ownLabel, otherLabel);
              if (labelsEqual) {
                return true;
              }
            }
          }
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    Long start = this.startMs;
    Long end = this.endMs;
    String text = this.label;
    return Objects.hash(start, end, text);
  }
}
