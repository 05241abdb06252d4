package app.core;

/** Kind 2: the portrait panel's lyrics button (PlayerControls): opens the lyrics overlay's panel when closed, closes it when open. */
public final class ControllerLambda implements ClickAction {
    public final boolean flag;
    public final ChartController controller;
    public final SwipeAnimationState panel;
    public final byte kind;

    public ControllerLambda(boolean flag, ChartController controller, SwipeAnimationState panel, byte kind) {
        this.flag = flag;
        this.controller = controller;
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 2) {
            throw new IllegalStateException("ControllerLambda kind " + kind + " has no body");
        }
        if (panel.isOpen()) {
            panel.animateToStart();
        } else {
            panel.animateToEnd();
        }
        return UnitValue.INSTANCE;
    }
}
