/*
 * Keeps the resumed value, sets the sign bit of label, and calls sectionsPage again with both
 * leading arguments null and itself as the continuation, returning whatever that call returns.
 */
package app.core;

/**
 * Resume state for sectionsPage.
 */
public final class OwnerContinuation3 extends ContinuationBase {
   public final MusicRepository owner;
   public Object value;
   public int label;
   public ApiResult result;

   public OwnerContinuation3(MusicRepository owner, ContinuationBase continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.sectionsPage(null, null, this);
   }
}
