package app.core;

/** The untimed lyrics' side effect (kind 4): untimed lines have no line to act on, so the page's dialog state is cleared. */
public final class ShowDialogEffect implements Callback {
    private final SettableValue dialog;
    private final byte kind;

    public ShowDialogEffect(SettableValue dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        dialog.setValue(null);
        return UnitValue.INSTANCE;
    }
}
