package app.core;

/**
 * Suspension frame for YtmMusicRepository.getPlaylist. result holds the value delivered on
 * resumption.
 */
public final class PlayerContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final YtmMusicRepository owner;

    public PlayerContinuation(YtmMusicRepository owner_, ContinuationBase completion) {
        super(completion);
        owner = owner_;
    }

    @Override
    public final Object invokeSuspend(Object result_) {
        result = result_;
        label |= Integer.MIN_VALUE;
        // Re-enters getPlaylist with null and this frame after the sign bit of label is set.
        return owner.getPlaylist(null, this);
    }
}
