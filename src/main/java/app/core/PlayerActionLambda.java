package app.core;

/**
 * The landscape transport row's buttons (PlayerControls): kind 6 plays or pauses, 7 goes to the previous
 * item, 8 to the next, 9 steps the repeat mode (off, all, one).
 */
public final class PlayerActionLambda implements ClickAction {
    public final ChartController controller;
    public final byte kind;

    public PlayerActionLambda(ChartController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                controller.queue.togglePlayback();
                return UnitValue.INSTANCE;
            case 7:
                controller.queue.runOrQueue(new ChangeAction((byte) 28));
                return UnitValue.INSTANCE;
            case 8:
                controller.queue.runOrQueue(new SkipAction((byte) 0));
                return UnitValue.INSTANCE;
            case 9:
                return new ControllerAction(controller.queue, (byte) 12).invoke();
            default:
                throw new IllegalStateException("PlayerActionLambda kind " + kind + " has no body");
        }
    }
}
