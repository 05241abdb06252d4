package app.core;

public final class StateContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final YtmMusicRepository owner;

    public StateContinuation(YtmMusicRepository ytmMusicRepository, ContinuationBase completion) {
        super(completion);
        this.owner = ytmMusicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the state bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Re-enters getFullPlaylist with a null first argument and this object as the
        // continuation.
        return this.owner.getFullPlaylist(null, (ContinuationBase) this);
    }
}
