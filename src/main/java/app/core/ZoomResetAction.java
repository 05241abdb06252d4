package app.core;

/**
 * ActionInvoker's kind 6, moved here while ActionInvoker is left out: the full-screen video's "Zoom Reset" chip
 * (PlayerControlsOverlay) puts the zoom back to 1 and both offsets to 0, and says so.
 */
public final class ZoomResetAction implements ClickAction {
    public final AnimatedFloat zoom;
    public final AnimatedFloat offsetX;
    public final AnimatedFloat offsetY;
    public final SettableValue message;

    public ZoomResetAction(AnimatedFloat zoom, AnimatedFloat offsetX, AnimatedFloat offsetY, SettableValue message) {
        this.zoom = zoom;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // Sets the first value to 1 and the other two to 0.
        zoom.setFloatValue(1.0f);
        offsetX.setFloatValue(0.0f);
        offsetY.setFloatValue(0.0f);
        message.setValue("Zoom Reset");
        return UnitValue.INSTANCE;
    }
}
