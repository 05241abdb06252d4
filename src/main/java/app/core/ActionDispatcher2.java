/*
 * Forwards a stored ActionEvent to a stored visitor, cast to ActionEventPrimary when variant is 0
 * and to ActionEventSecondary otherwise.
 */
package app.core;

public final class ActionDispatcher2 extends ActionVisitor {
    // Selects which event type the stored event is dispatched as.
    public final byte variant;
    public final ActionEvent visitor;
    public final ActionVisitor value;

    public ActionDispatcher2(ActionEvent actionEvent, ActionVisitorImpl actionVisitorImpl, byte variant) {
        this.variant = variant;
        this.visitor = actionEvent;
        this.value = actionVisitorImpl;
    }

    /**
     * The argument is ignored; only the constructor's event is forwarded, and a mismatched cast
     * throws ClassCastException.
     */
    @Override
    public final void visit(ActionEvent actionEvent) {
        switch (this.variant) {
            case 0:
                this.value.visit((ActionEventPrimary) this.visitor);
                return;
            default:
                this.value.visit((ActionEventSecondary) this.visitor);
                return;
        }
    }
}
