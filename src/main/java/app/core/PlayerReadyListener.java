package app.core;

import androidx.media3.common.Player;

/** Player listener of a preview effect: sets its flag once the player is ready to play. */
public final class PlayerReadyListener implements Player.Listener {
    public final SettableValue ready;

    public PlayerReadyListener(SettableValue ready) {
        this.ready = ready;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY) {
            ready.setValue(Boolean.TRUE);
        }
    }
}
