/*
 * Computes a float from a placeable and a fraction through xs8.A with the captured filters. Mode 0
 * passes false as the flag and any other mode passes true.
 */
package app.core;

import app.core.re2;
import app.core.w35;
import app.core.wp2;
import app.core.xs8;

public final class SelectionFilter implements re2 {
   public final byte mode;
   public final wp2[] filters;

   public SelectionFilter(wp2[] filters, byte mode) {
      this.mode = mode;
      this.filters = filters;
   }

   @Override
   public final Object invoke(Object target, Object fraction) {
      byte mode = this.mode;
      wp2[] filters = this.filters;
      w35 placeable = (w35)target;
      // fraction must be a Float; the result is boxed back as one.
      float value = (Float)fraction;
      float result;
      switch (mode) {
         case 0:
            result = xs8.A(placeable, false, filters, value);
            break;
         default:
            result = xs8.A(placeable, true, filters, value);
            break;
      }

      return result;
   }
}
