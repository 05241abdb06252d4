/*
 * Hides the dialog by setting shown to false; kind is stored but invoke never reads it.
 */
package app.core;

import kotlin.Unit;

/** Closes the equaliser's save dialog. */
public final class DialogDismissLambda implements ClickAction {
    public final SettableValue shown;
    public final byte kind;

    public DialogDismissLambda(SettableValue shown, byte kind) {
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        shown.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
