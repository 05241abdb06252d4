package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A preset row's semantics: whether it is the chosen one. */
public final class SelectedSemantics implements Function1 {
    public final byte kind;
    public final boolean selected;

    public SelectedSemantics(byte kind, boolean selected) {
        this.kind = kind;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object receiver) {
        ((ActionSink) receiver).set("selected", selected);
        return Unit.INSTANCE;
    }
}
