package app.core;

import kotlin.Unit;

public final class ActionRunnable implements ClickAction {

    public final byte actionType;
    public final HapticFeedbackHelper owner;
    public final ChartController controller;

    public ActionRunnable(HapticFeedbackHelper owner, ChartController controller, byte actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Both branches give haptic feedback first. Type 0 (Previous) goes to the previous item, and
        // any other value (Next) to the next one.
        switch (actionType) {
            case 0: {
                owner.performHaptic(0);
                controller.queue.runOrQueue(new ChangeAction((byte) 28));
                return Unit.INSTANCE;
            }
            default: {
                owner.performHaptic(0);
                controller.queue.runOrQueue(new SkipAction((byte) 0));
                return Unit.INSTANCE;
            }
        }
    }
}
