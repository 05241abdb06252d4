/*
 * Zero-argument action that resets a state holder and then runs a wrapped action; kind 0 clears
 * the holder to null and any other kind sets it to false.
 */
package app.core;

public final class StateResetAction implements ClickAction {
    public final byte kind;
    public final ClickAction action;
    public final SettableValue stateHolder;

    public StateResetAction(ClickAction clickAction, SettableValue settableValue, byte kind) {
        this.kind = kind;
        this.action = clickAction;
        this.stateHolder = settableValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The reset comes before the action, so the action already sees the cleared value.
                this.stateHolder.setValue(null);
                this.action.invoke();
                break;
            default:
                this.stateHolder.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
