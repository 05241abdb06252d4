/*
 * Applies a requested state to a session's player listener and then dispatches a callback. The
 * owner's holder is cast to a Session, and its connection manager is initialized before the
 * listener is read. When clearSelection is set, the current playback state decides whether to
 * pause or to stop. When keepAspect is set, the listener is started. Each action runs only if the
 * listener reports support for it.
 */
package app.core;

public final class ApplyStateTask implements Runnable {
    public final Owner owner;
    public final ApplyState state;
    public final boolean clearSelection;
    public final boolean keepAspect;
    public final Connection callback;

    public ApplyStateTask(Owner owner, ApplyState state, boolean clearSelection, boolean keepAspect, Connection callback) {
        this.owner = owner;
        this.state = state;
        this.clearSelection = clearSelection;
        this.keepAspect = keepAspect;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ConnectionManager manager = ((Session) this.owner.holder).connectionManager;
        manager.ensureInitialized();
        PlayerListener mediaListener = manager.playerListener;
        // The listener is checked against the requested state before its playback state is read or
        // any action is taken.
        StateUtils.check(mediaListener, this.state);
        int stateValue = mediaListener.getPlaybackState();

        if (this.clearSelection) {
            // Only playback states 1 and 4 lead to an action. Any other state leaves the player
            // alone, even when clearSelection is set.
            if (stateValue == 1) {
                if (mediaListener.supports(2)) {
                    mediaListener.pause();
                }
            } else if (stateValue == 4) {
                if (mediaListener.supports(4)) {
                    mediaListener.stop();
                }
            }
        }

        if (this.keepAspect) {
            if (mediaListener.supports(1)) {
                mediaListener.start();
            }
        }

        TrackTypeFlags builder = new TrackTypeFlags();
        builder.flags.setAll(new int[]{31, 2});
        builder.addIf(1, this.keepAspect);
        builder.build();

        // The callback is dispatched after all player actions, whether or not any of them ran.
        manager.dispatch(this.callback);
    }
}
