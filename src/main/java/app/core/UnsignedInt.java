/*
 * Wraps an int that is treated as an unsigned 32-bit value for ordering and printing.
 */
package app.core;

public final class UnsignedInt implements Comparable {
   public final int value;

   public UnsignedInt(int value) {
      this.value = value;
   }

   @Override
   public int compareTo(Object other) {
      // flipping the sign bit makes a signed comparison order the values as unsigned
      int left = this.value ^ Integer.MIN_VALUE;
      // Example: -1 maps to Integer.MAX_VALUE and 1 to Integer.MIN_VALUE + 1, so -1, which is
      // 4294967295 unsigned, sorts above 1.
      int right = ((UnsignedInt)other).value ^ Integer.MIN_VALUE;
      return LayoutHelper.compareInts(left, right);
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof UnsignedInt) {
         int otherValue = ((UnsignedInt)other).value;
         if (this.value == otherValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public String toString() {
      // Widening to long and masking with 4294967295 drops the sign, so -1 prints as 4294967295.
      return String.valueOf((long)this.value & 4294967295L);
   }
}
