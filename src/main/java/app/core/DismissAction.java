package app.core;

/** Closes a dialog by clearing the flag that shows it (kind 3: the source address dialog). */
public final class DismissAction implements Callback {
    public final SettableValue showing;
    public final byte kind;

    public DismissAction(SettableValue showing, byte kind) {
        this.showing = showing;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        showing.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
