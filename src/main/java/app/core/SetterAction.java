/*
 * Applies a stored PlaybackError to the object passed to invoke, as picked by kind: kind 0 assigns
 * it to a PlaybackErrorHolder, kinds 1 and 3 call onPlaybackError on a PlayerEventListener, and
 * kind 2 and every other value call onPlaybackErrorChanged.
 */
package app.core;

public final class SetterAction implements Callback4 {
    public final byte kind;
    public final PlaybackError value;
    /**
     * owner is not stored, and this form always has kind 0.
     */
    public SetterAction(CallbackOwner owner, PlaybackError eventTime) {
        this.kind = 0;
        this.value = eventTime;
    }
    public SetterAction(PlaybackError eventTime, byte kind) {
        this.kind = kind;
        this.value = eventTime;
    }
    @Override
    public final void invoke(Object object) {
        switch (this.kind) {
            case 0:
                // The argument must have the type its kind expects, or the cast throws
                // ClassCastException.
                PlaybackErrorHolder eventListener = (PlaybackErrorHolder) object;
                eventListener.playbackError = this.value;
                break;
            case 1:
                PlayerEventListener error6Listener = (PlayerEventListener) object;
                error6Listener.onPlaybackError(this.value);
                break;
            case 2:
                PlayerEventListener error5Listener = (PlayerEventListener) object;
                error5Listener.onPlaybackErrorChanged(this.value);
                break;
            case 3:
                PlayerEventListener errorListener = (PlayerEventListener) object;
                errorListener.onPlaybackError(this.value);
                break;
            default:
                PlayerEventListener listener = (PlayerEventListener) object;
                listener.onPlaybackErrorChanged(this.value);
                break;
        }
    }
}
