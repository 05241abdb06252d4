package app.core;

/** Kind 0: the landscape transport row's shuffle button (PlayerControls): turns shuffled order on or off. */
public final class SeekLambda implements ClickAction {
    public final ChartController controller;
    public final MutableValue state;
    public final byte kind;

    public SeekLambda(ChartController controller, MutableValue state, byte kind) {
        this.controller = controller;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 0) {
            throw new IllegalStateException("SeekLambda kind " + kind + " has no body");
        }
        controller.queue.runOrQueue(new QueueEdit(QueueEdit.SHUFFLE, 0, 0));
        return UnitValue.INSTANCE;
    }
}
