package app.core;

import kotlin.Unit;

/**
 * Kind 19: the Sound section's Equaliser "Open" button. It sends the equaliser destination through
 * the screen's controller, as the player's speed sheet does (DispatchLambda4 kind 11).
 */
public final class ControllerAction implements ClickAction {
    public final byte kind;
    public final ChartController controller;

    public ControllerAction(ChartController controller, byte kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        if (this.kind != 19) {
            throw new IllegalStateException("no controller action of kind " + this.kind);
        }
        this.controller.dispatchAndReset(EqualiserEffect.INSTANCE);
        return Unit.INSTANCE;
    }
}
