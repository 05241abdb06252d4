/*
 * Fills a header button's semantics according to kind. Kinds 16 and 17 share the "Back" label and
 * 18 gets "Notifications". Any other kind throws before a role is set.
 */
package app.core;

/** The header buttons' semantics: a button role and what it does (16 library back, 17 back, 18 notifications). */
public final class SemanticsLambda implements ScopeBlock {
    public final byte kind;

    public SemanticsLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first) {
        ActionSink receiver = (ActionSink) first;
        switch (this.kind) {
            case 16:
            case 17:
                ActionUtils.setLabel(receiver, "Back");
                break;
            case 18:
                ActionUtils.setLabel(receiver, "Notifications");
                break;
            default:
                throw new IllegalStateException("no semantics block of kind " + this.kind);
        }
        // Runs after the label is set, giving all three handled kinds the same role value, 0.
        ActionUtils.setRole(receiver, 0);
        return UnitValue.INSTANCE;
    }
}
