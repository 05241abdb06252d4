/*
 * Hides the search dialog by setting dialogVisible to false and returns Unit; kind is kept but
 * never read.
 */
package app.core;

import kotlin.Unit;

/** The search dialog's dismissal (HomeScreen kind 2): hides the dialog. */
public final class DismissDialogAction implements ClickAction {
    public final MutableValue dialogVisible;
    public final byte kind;

    public DismissDialogAction(MutableValue dialogVisible, byte kind) {
        this.dialogVisible = dialogVisible;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.dialogVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
