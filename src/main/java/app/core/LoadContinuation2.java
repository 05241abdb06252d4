/*
 * Suspension frame for NotificationAttacher.attachNotificationsListener: resuming records the
 * result, sets label's top bit, and re-enters the method with a null first argument plus this
 * frame.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class LoadContinuation2 extends ContinuationBase {
   public final NotificationAttacher owner;
   public Mutex job;
   public Object result;
   public int label;

   public LoadContinuation2(NotificationAttacher owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 1 << 31;
      return this.owner.attachNotificationsListener(null, this);
   }
}
