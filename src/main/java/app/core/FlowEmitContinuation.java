/*
 * Resumption state for CollectionMapFlow.emit: invokeSuspend records the resumed value, sets the
 * sign bit of label, and calls emit again with a null value and this object.
 */
package app.core;

import app.core.py0;

public final class FlowEmitContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final CollectionMapFlow collector;

   public FlowEmitContinuation(CollectionMapFlow collector, py0 completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
