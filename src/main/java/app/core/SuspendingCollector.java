/*
 * Resumes a combined flow's collect call. On resume it stores the result, sets the label's top
 * bit, and calls collect again with itself as continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendingCollector extends ContinuationBase {
  public final CombinedFlow collector;
  public int labelState;
  public Object result;
  public StatsCollector savedCollector;

  public SuspendingCollector(CombinedFlow collector, Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.labelState |= 0x80000000;
    return this.collector.collect(null, this);
  }
}
