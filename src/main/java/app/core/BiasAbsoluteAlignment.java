/*
 * Places content horizontally by a bias within the free space, with the vertical bias fixed at -1.
 * Size, space and the result each pack width in the high 32 bits of a long and height in the low
 * 32 bits.
 */
package app.core;

public final class BiasAbsoluteAlignment implements AlignmentStrategy {
   public final float horizontalBias;

   public BiasAbsoluteAlignment(float horizontalBias) {
      this.horizontalBias = horizontalBias;
   }

   @Override
   public final long align(long size, long space, DrawState state) {
      // Free space per axis. With bias 0, space width 100 and content width 40, the free width is
      // 60 and the x offset is round(1 × 30) = 30; bias -1 gives 0 and bias 1 gives 60.
      long available = (long)((int)(space >> 32) - (int)(size >> 32)) << 32
              | (int)(space & 4294967295L) - (int)(size & 4294967295L) & 4294967295L;
      // The vertical bias is fixed at -1, so the vertical offset is always zero.
      return (long)Math.round((1.0F + this.horizontalBias) * ((int)(available >> 32) / 2.0F)) << 32
              | Math.round(0.0F * ((int)(available & 4294967295L) / 2.0F)) & 4294967295L;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BiasAbsoluteAlignment)) {
         return false;
      } else {
         BiasAbsoluteAlignment alignment = (BiasAbsoluteAlignment)other;
         if (Float.compare(this.horizontalBias, alignment.horizontalBias) != 0) {
            return false;
         } else {
            return Float.compare(-1.0F, -1.0F) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(-1.0F) + Float.hashCode(this.horizontalBias) * 31;
   }

   @Override
   public final String toString() {
      return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
   }
}
