/*
 * Suspension frame for LyricsRepository.clearCache: resuming stores the result, sets label's top
 * bit to mark a resumption, and re-enters clearCache with this frame.
 */
package app.core;

public final class FetchContinuation3 extends ContinuationBase {
   public final LyricsRepository owner;
   public Mutex job;
   public Object result;
   public int label;

   public FetchContinuation3(LyricsRepository owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 1 << 31;
      return this.owner.clearCache(this);
   }
}
