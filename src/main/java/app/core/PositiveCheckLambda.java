/*
 * Suspend lambda that takes an int and finishes at once with whether it is positive; for example,
 * 5 gives true, while 0 or -3 give false.
 */
package app.core;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class PositiveCheckLambda extends SuspendLambda implements Function22 {
   public int value;

   @Override
   public final Object invokeSuspend(Object it) {
      int current = this.value;
      // A failed result passed in is rethrown before the boxed Boolean is returned.
      ResultKt.throwOnFailure(it);
      return current > 0;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      PositiveCheckLambda lambda = new PositiveCheckLambda(2, continuation);
      lambda.value = ((Number)value).intValue();
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      int intValue = ((Number)value).intValue();
      Continuation typed = (Continuation)continuation;
      // Each call runs on a fresh instance from create, with the argument stored in its value
      // field.
      return ((PositiveCheckLambda)this.create(Integer.valueOf(intValue), typed)).invokeSuspend(Unit.INSTANCE);
   }

   public PositiveCheckLambda(int arity, Continuation continuation) {
      super(arity, continuation);
   }
}
