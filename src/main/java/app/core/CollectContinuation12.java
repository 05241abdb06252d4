/*
 * Continuation that re-enters flow.collect with itself each time it is resumed.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class CollectContinuation12 extends ContinuationBase {
  public final Flow3 flow;
  public Object result;
  public int label;

  public CollectContinuation12(Flow3 flow, Continuation completion) {
    super(completion);
    this.flow = flow;
  }

  /**
   * Stores the result, sets the top bit of label while keeping its lower bits, calls collect with
   * a null first argument, and always reports suspension whatever collect returns.
   */
  @Override public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= (1 << 31);
    this.flow.collect(null, this);
    return CoroutineSingletons.COROUTINE_SUSPENDED;
  }
}
