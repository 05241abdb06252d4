package app.core;

public final class ActionRunnable implements Function0 {

    public final byte actionType;
    public final HapticFeedbackHelper owner;
    public final PlayerController controller;

    public ActionRunnable(HapticFeedbackHelper owner, PlayerController controller, byte actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Both branches give haptic feedback first. Type 0 dispatches a change action, and any
        // other value clears the queue.
        switch (actionType) {
            case 0: {
                owner.performHaptic(0);
                controller.queue.dispatch(new ChangeAction((byte) 28));
                return Unit.INSTANCE;
            }
            default: {
                owner.performHaptic(0);
                controller.queue.clear();
                return Unit.INSTANCE;
            }
        }
    }
}
