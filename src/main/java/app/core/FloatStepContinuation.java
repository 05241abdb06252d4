/*
 * Resumption state for SuspendFloatStep.b: invokeSuspend stores the resumed value, then re-enters
 * b with placeholder arguments and this object.
 */
package app.core;

import app.core.de2;
import app.core.SuspendFloatStep;

public final class FloatStepContinuation extends ContinuationBase {
   public de2 function;
   public Object result;
   public int label;
   public final SuspendFloatStep owner;

   public FloatStepContinuation(SuspendFloatStep owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and keeps its low bits.
      this.label |= Integer.MIN_VALUE;
      return this.owner.b(null, 0.0F, null, this);
   }
}
