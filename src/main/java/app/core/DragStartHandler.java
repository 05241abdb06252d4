package app.core;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0, the video frame's long press (SyncPointerHandler hands it to detectTapGestures as onLongPress): unless the
 * screen is locked, the speed boost starts. The speed to go back to is kept in restoreSpeed (PlaybackSpeedSync puts it
 * back when the finger lifts, the dispose handle when the player leaves), the player plays at 2x, and the gesture
 * label shows it.
 */
public final class DragStartHandler implements Function1 {
    public final AppContainer container;
    public final PlayerState3 state;
    public final SettableValue locked;
    public final SettableValue boosting;
    public final AnimatedFloat playbackSpeed;
    public final AnimatedFloat restoreSpeed;
    public final SettableValue gestureLabel;
    public final byte kind;

    public DragStartHandler(AppContainer container, PlayerState3 state, SettableValue locked, SettableValue boosting,
            AnimatedFloat playbackSpeed, AnimatedFloat restoreSpeed, SettableValue gestureLabel, byte kind) {
        this.container = container;
        this.state = state;
        this.locked = locked;
        this.boosting = boosting;
        this.playbackSpeed = playbackSpeed;
        this.restoreSpeed = restoreSpeed;
        this.gestureLabel = gestureLabel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object offset) {
        if (!Boolean.TRUE.equals(locked.getValue()) && !Boolean.TRUE.equals(boosting.getValue())) {
            restoreSpeed.setFloatValue(playbackSpeed.getFloatValue());
            boosting.setValue(Boolean.TRUE);
            container.playerController.setPlaybackSpeed(2.0F);
            ExoPlayer video = state.getVideoPlayer();
            if (video != null) {
                video.setPlaybackParameters(new PlaybackParameters(2.0F));
            }
            gestureLabel.setValue("2.0x");
        }
        return Unit.INSTANCE;
    }
}
