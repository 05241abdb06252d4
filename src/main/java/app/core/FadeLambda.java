package app.core;

/** Kind 4: the portrait seek bar's mute button (PlayerControls) flips the muted flag. */
public final class FadeLambda implements ClickAction {
    public final SettableValue flag;
    public final byte kind;

    public FadeLambda(SettableValue flag, byte kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 4) {
            throw new IllegalStateException("FadeLambda kind " + kind + " has no body");
        }
        flag.setValue(!((Boolean) flag.getValue()));
        return UnitValue.INSTANCE;
    }
}
