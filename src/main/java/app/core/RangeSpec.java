/*
 * Immutable triple of a start and an end int with the RangeValue that belongs to them.
 */
package app.core;

public final class RangeSpec {

   public final int start;
   public final int end;
   public final RangeValue value;

   public RangeSpec(int start, int end, RangeValue value) {
      this.start = start;
      this.end = end;
      this.value = value;
   }
}
