package app.core;

import kotlin.jvm.functions.Function1;

/** The rich lyrics' line action (kind 3): the line it is handed becomes the page's dialog state (the player shows it). */
public final class OpenDialogLambda implements Function1 {
    private final SettableValue dialog;
    private final byte kind;

    public OpenDialogLambda(SettableValue dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        dialog.setValue(line);
        return UnitValue.INSTANCE;
    }
}
