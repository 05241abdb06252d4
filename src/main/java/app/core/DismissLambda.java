package app.core;

import kotlin.Unit;

/** A dialog's dismiss (kind 0): clears the flag that shows it. */
public final class DismissLambda implements ClickAction {
    public final SettableValue flag;
    public final byte kind;

    public DismissLambda(SettableValue flag, byte kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
