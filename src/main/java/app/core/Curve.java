/*
 * Immutable holder of a coefficient array and start and end values; the array is stored as passed.
 */
package app.core;

public final class Curve {

   public final float[] coefficients;
   public final double endValue;
   public final double startValue;

   public Curve(float[] coefficients, double startValue, double endValue) {
      this.startValue = startValue;
      this.endValue = endValue;
      this.coefficients = coefficients;
   }
}
