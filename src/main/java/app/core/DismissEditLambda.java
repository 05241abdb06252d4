package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The curve's editing flag: set to what the curve reports. */
public final class DismissEditLambda implements Function1 {
    public final SettableValue editing;
    public final byte kind;

    public DismissEditLambda(SettableValue editing, byte kind) {
        this.editing = editing;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        editing.setValue(value);
        return Unit.INSTANCE;
    }
}
