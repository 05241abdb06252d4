/*
 * Resume point for CollectFlow.emit: it stores the resumed value in result, sets the sign bit of
 * label and re-enters emit with a null value and this continuation.
 */
package app.core;

import app.core.py0;

public final class CollectContinuation7 extends ContinuationBase {
   public final CollectFlow owner;
   public Object result;
   public int label;

   public CollectContinuation7(CollectFlow owner, py0 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
