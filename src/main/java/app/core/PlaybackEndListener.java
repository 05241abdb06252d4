package app.core;

import androidx.media3.common.Player;

/**
 * The player listener SuspendLambda3 kind 2 adds for its effect (DisposeCallback kind 8 takes it off again): when
 * the player's playback ends, onCompleted receives what playback reads at that moment.
 */
public final class PlaybackEndListener implements Player.Listener {
    public final ClickAction playback;
    public final UnaryFunction onCompleted;

    public PlaybackEndListener(ClickAction playback, UnaryFunction onCompleted) {
        this.playback = playback;
        this.onCompleted = onCompleted;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_ENDED) {
            onCompleted.invoke(playback.invoke());
        }
    }
}
