/*
 * Resume point for g13.w. invokeSuspend stores the resumed value and sets the sign bit of label.
 * It then calls g13.w again, with this object as the last argument and null or zero for the rest.
 */
package app.core;

import app.core.g13;
import app.core.py0;
import app.core.ry0;
import app.core.xk5;
import app.core.zj;

public final class UpdateContinuation extends ry0 {
   public float value;
   public zj holder;
   public xk5 animationState;
   public Object result;
   public int label;

   public UpdateContinuation(py0 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return g13.w(null, 0.0F, null, null, null, this);
   }
}
