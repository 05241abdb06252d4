package app.core;

/**
 * A player panel's button (the now-playing screen's lyrics, kind 1, and queue, kind 2): opens the panel when it is
 * closed and closes it when it is open.
 */
public final class SwipeCallback implements ClickAction {
    public final SwipeAnimationState panel;
    public final byte kind;

    public SwipeCallback(SwipeAnimationState panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (panel.isOpen()) {
            panel.animateToStart();
        } else {
            panel.animateToEnd();
        }
        return UnitValue.INSTANCE;
    }
}
