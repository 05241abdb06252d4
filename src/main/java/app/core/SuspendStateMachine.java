/*
 * Resume point for SyncHost.sync. It stores the outcome in result, sets the top bit of label and
 * re-enters sync with false and this object. The OR leaves label's lower bits untouched.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Continuation state for {@link SyncHost#sync(boolean, Continuation)}.
 */
public final class SuspendStateMachine extends ContinuationBase {
   public final SyncHost owner;
   public int label;
   public boolean finished;
   public SyncHost fetcher;
   public Object result;
   public Outcome source;

   public SuspendStateMachine(SyncHost owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.owner.sync(false, this);
   }
}
