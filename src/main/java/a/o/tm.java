/*
 * Declares a callback whose t takes scope, delta and arrays; c() defaults to zero.
 */
package a.o;

public interface tm {
   default float c() {
      return 0.0F;
   }

   void t(qe1 scopeContext, int delta, int[] consumed, d93 self, int[] out);
}
