package app.core;

/**
 * The inline video's controls in ThumbnailContent (shown while its controls are visible and the video is loaded):
 * play or pause, the speed (which opens the speed sheet, its menu flag) and the quality (which opens the options
 * dialog, its dialog flag; the chip names the chosen height, or Auto).
 */
public final class ControlsOverlayContent implements Function3 {
    public final AppContainer container;
    public final SettableValue menuVisible;
    public final float speed;
    public final SettableValue dialogVisible;
    public final PlayerState3 state;

    public ControlsOverlayContent(AppContainer container, SettableValue menuVisible, float speed, SettableValue dialogVisible,
                                  PlayerState3 state) {
        this.container = container;
        this.menuVisible = menuVisible;
        this.speed = speed;
        this.dialogVisible = dialogVisible;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        PlayerController player = this.container.playerController;
        boolean playing = ((CurrentTrackHolder) player.state.getValue()).playing;
        int height = this.state.selectedHeight.getIntValue();
        c.startLayoutNode(new Modifier2.Layout("videoControls"));
        Button.pillButton(playing ? "Pause" : "Play", null, null, null, () -> {
            player.togglePlayback();
            return UnitValue.INSTANCE;
        }, false, true, c, 0, 0);
        Button.pillButton(this.speed + "x", null, null, null, () -> {
            this.menuVisible.setValue(Boolean.TRUE);
            return UnitValue.INSTANCE;
        }, false, true, c, 0, 0);
        Button.pillButton(height > 0 ? height + "p" : "Auto", null, null, null, () -> {
            this.dialogVisible.setValue(Boolean.TRUE);
            return UnitValue.INSTANCE;
        }, false, true, c, 0, 0);
        c.end(true);
        return UnitValue.INSTANCE;
    }
}
