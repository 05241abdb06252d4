/*
 * Resume point for CombinedFlow.collect. invokeSuspend stores the resumed value, sets the sign bit
 * of label and re-enters collect with this object as the continuation.
 */
package app.core;

import app.core.py0;
import app.core.ry0;

public final class CollectingContinuation2 extends ry0 {
   public Object result;
   public int label;
   public final CombinedFlow flow;

   public CollectingContinuation2(CombinedFlow flow, py0 continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
