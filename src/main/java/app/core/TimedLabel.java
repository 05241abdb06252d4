/*
 * Immutable label tied to a time span given in start and end milliseconds.
 */
package app.core;

public final class TimedLabel {
   public final long endMs;
   public final long startMs;
   public final String label;

   public TimedLabel(long startMs, long endMs, String label) {
      this.label = label;
      this.startMs = startMs;
      this.endMs = endMs;
   }
}
