package app.core;

/**
 * Kind 2, the full-screen video's aspect chip (PlayerControlsOverlay): the next aspect mode for the picture's ratio
 * (PlayerScreenKt.nextAspectRatio), the zoom and pan start again, and the gesture label names the mode.
 */
public final class SpeedChangeAction implements ClickAction {
    public final PlayerState3 state;
    public final SettableValue aspectMode;
    public final AnimatedFloat zoom;
    public final AnimatedFloat offsetX;
    public final AnimatedFloat offsetY;
    public final SettableValue gestureLabel;

    public SpeedChangeAction(PlayerState3 state, SettableValue aspectMode, AnimatedFloat zoom, AnimatedFloat offsetX,
            AnimatedFloat offsetY, SettableValue gestureLabel, byte kind) {
        this.state = state;
        this.aspectMode = aspectMode;
        this.zoom = zoom;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.gestureLabel = gestureLabel;
    }

    @Override
    public Object invoke() {
        AspectRatio next = PlayerScreenKt.nextAspectRatio((AspectRatio) aspectMode.getValue(), state.aspectRatio.getFloatValue());
        aspectMode.setValue(next);
        zoom.setFloatValue(1.0F);
        offsetX.setFloatValue(0.0F);
        offsetY.setFloatValue(0.0F);
        gestureLabel.setValue(next.label);
        return UnitValue.INSTANCE;
    }
}
