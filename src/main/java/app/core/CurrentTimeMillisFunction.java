/*
 * Wraps System.currentTimeMillis as a no-argument function reference. The shared CURRENT_TIME
 * instance describes that method, and each invoke call returns the current epoch milliseconds
 * boxed as a Long.
 */
package app.core;

public final class CurrentTimeMillisFunction extends AdaptedFunctionReference implements ClickAction {
   public static final CurrentTimeMillisFunction CURRENT_TIME = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

   public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke() {
      return System.currentTimeMillis();
   }
}
