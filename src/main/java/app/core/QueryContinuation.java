/*
 * Suspension frame for MusicRepository.query: resuming stores the result, sets label's top bit to
 * mark a resumption, and calls query again with null and this frame.
 */
package app.core;

public final class QueryContinuation extends ContinuationBase {
   public final MusicRepository owner;
   public Object result;
   public int label;

   public QueryContinuation(MusicRepository owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 1 << 31;
      return this.owner.query(null, this);
   }
}
