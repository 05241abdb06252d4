package app.core;

import kotlin.Unit;

/**
 * The buttons' semantics blocks (ActionButtonsKt), copied from the kinds of the left-out ActionDispatcher that make
 * them, until it compiles: 27 the More button ("More", a button); 28 the finished download badge ("Kept on this
 * phone"); 29 a text button's role.
 */
public final class ControlSemantics implements ScopeBlock {
    public final byte kind;

    public ControlSemantics(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        ActionSink sink = (ActionSink) receiver;
        switch (this.kind) {
            case 27:
                ActionUtils.setLabel(sink, "More");
                ActionUtils.setRole(sink, 0);
                break;
            case 28:
                ActionUtils.setLabel(sink, "Kept on this phone");
                break;
            default:
                ActionUtils.setRole(sink, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
