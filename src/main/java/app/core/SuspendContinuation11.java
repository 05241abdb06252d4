/*
 * Continuation for renamePlaylist. On resume it saves the result, sets the sign bit of label and
 * re-enters renamePlaylist with null arguments and itself.
 */
package app.core;

public final class SuspendContinuation11 extends ContinuationBase {
    public MusicRepository L$0;
    public Object result;
    public int label;
    public final MusicRepository this$0;

    public SuspendContinuation11(MusicRepository music, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = music;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.renamePlaylist(null, null, this);
    }
}
