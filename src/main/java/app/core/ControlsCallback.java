package app.core;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.functions.Function1;

/**
 * PlayerScreenKt.VideoPlayer's player effect (kind 2): while the muted video player is composed, a listener on it
 * keeps the buffering spinner's state and, once the video is ready to play, takes the stream's picture ratio and marks
 * it loaded; a stream that fails
 * gives way to the artwork. Disposing removes the listener.
 */
public final class ControlsCallback implements Function1<Object, Object> {
    public final ExoPlayer player;
    public final PlayerState3 state;
    public final SettableValue bufferingState;

    public ControlsCallback(ExoPlayer player, PlayerState3 state, SettableValue bufferingState, AppContainer appContainer,
                            boolean isVisible, byte kind) {
        this.player = player;
        this.state = state;
        this.bufferingState = bufferingState;
    }

    @Override
    public Object invoke(Object scope) {
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                bufferingState.setValue(playbackState == Player.STATE_BUFFERING);
                if (playbackState == Player.STATE_READY) {
                    ResolvedStream stream = state.getVideoStream();
                    if (stream != null && stream.getWidth() > 0 && stream.getHeight() > 0) {
                        state.aspectRatio.setFloatValue((float) stream.getWidth() / stream.getHeight());
                    }
                    state.loaded.setValue(Boolean.TRUE);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                bufferingState.setValue(Boolean.FALSE);
                state.videoSuppressed.setValue(Boolean.TRUE);
            }
        };
        player.addListener(listener);
        return (Effects.Disposer) () -> player.removeListener(listener);
    }
}
