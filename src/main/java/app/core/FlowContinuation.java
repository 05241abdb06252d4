/*
 * Resume point for ViewCollector.collectAndBind. It stores the resumed value, sets the sign bit of
 * label and re-enters collectAndBind with this object. It reports suspension whatever that call
 * returns.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.ry0;

public final class FlowContinuation extends ry0 {
   public Object value;
   public int label;
   public final ViewCollector collector;

   public FlowContinuation(ViewCollector collector, ry0 continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.label |= Integer.MIN_VALUE;
      this.collector.collectAndBind(null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
