package app.core;

/** Kind 19: a node row's second action releases the row; kind 18: the root menu's timer starts again. */
public final class SwitchCallback implements ClickAction {
    public final Object value;
    public final byte kind;

    public SwitchCallback(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 18) {
            ((long[]) this.value)[0] = 0L;
        } else {
            ((DrawNode) this.value).rowState.pressed.setValue(Boolean.FALSE);
        }
        return UnitValue.INSTANCE;
    }
}
