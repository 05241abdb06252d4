package app.core;

/** Kind 8: the controls ring's shuffle button: shuffled order on or off on the player. */
public final class Scroll2 implements ClickAction {
    public final PlayerController controller;
    public final CurrentTrackHolder state;
    public final byte kind;

    public Scroll2(PlayerController controller, CurrentTrackHolder state, byte kind) {
        this.controller = controller;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        controller.runOrQueue(new QueueEdit(QueueEdit.SHUFFLE, 0, 0));
        return UnitValue.INSTANCE;
    }
}
