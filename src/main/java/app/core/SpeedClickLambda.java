package app.core;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * A speed row of the video player's speed sheet (PlaybackLambda kind 2): a press makes it the video's speed (the
 * player screen's speed state, which its sync effect applies to the muted video) and the user's speed (the one mixes
 * scale their tempo from, as the options card's rows set it), sets the app's player to it, names it in the screen's
 * gesture label and closes the sheet.
 */
public final class SpeedClickLambda implements ClickAction {
    public final float speed;
    public final PlayerState3 state;
    public final AppContainer container;
    public final String label;
    public final AnimatedFloat speedState;
    public final SettableValue sheetVisible;
    public final SettableValue gestureLabel;

    public SpeedClickLambda(float speed, PlayerState3 state, AppContainer container, String label, AnimatedFloat speedState,
            SettableValue sheetVisible, SettableValue gestureLabel, byte kind) {
        this.speed = speed;
        this.state = state;
        this.container = container;
        this.label = label;
        this.speedState = speedState;
        this.sheetVisible = sheetVisible;
        this.gestureLabel = gestureLabel;
    }

    @Override
    public Object invoke() {
        speedState.setCurrent(speed);
        AutomixState.playbackSpeed.setValue(speed);
        // IconPainter2 kind 9 sets the player's speed (as SpeedOptionLambda calls it).
        container.playerController.setPlaybackSpeed(speed);
        ExoPlayer video = state.getVideoPlayer();
        if (video != null) {
            video.setPlaybackSpeed(speed);
        }
        gestureLabel.setValue(label);
        sheetVisible.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
