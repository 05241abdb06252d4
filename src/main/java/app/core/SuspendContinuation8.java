/*
 * Continuation used to resume MusicRepository.removeLike. invokeSuspend stores the resumed value,
 * sets the top bit of label, and calls removeLike again with null and itself.
 */
package app.core;

public final class SuspendContinuation8 extends ContinuationBase {
    public final MusicRepository this$0;
    public int label;
    public Object result;

    public SuspendContinuation8(MusicRepository musicRepository, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.removeLike(null, this);
    }
}
