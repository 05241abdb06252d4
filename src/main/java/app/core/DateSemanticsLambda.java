package app.core;

/** Kind 9: the date header reads out its label. */
public final class DateSemanticsLambda implements ScopeBlock {
    public final String label;
    public final byte kind;

    public DateSemanticsLambda(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first) {
        if (this.kind != 9) {
            throw new IllegalStateException("no semantics block of kind " + this.kind);
        }
        ActionUtils.setLabel((ActionSink) first, this.label);
        return UnitValue.INSTANCE;
    }
}
