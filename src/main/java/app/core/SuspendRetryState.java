/*
 * Continuation for SyncManager.fetchTracks. On resume it stores the outcome, sets the top bit of
 * label and calls fetchTracks again with null and itself.
 */
package app.core;

public final class SuspendRetryState extends ContinuationBase {
   public final SyncManager owner;
   public int label;
   public MediaSource source;
   public Object result;

   public SuspendRetryState(SyncManager owner, ContinuationBase continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchTracks(null, this);
   }
}
