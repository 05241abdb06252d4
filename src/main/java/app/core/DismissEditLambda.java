package app.core;

import kotlin.Unit;

/** A state's setter: the curve's editing flag set to what the curve reports, or a text field's text set to what is typed. */
public final class DismissEditLambda implements de2 {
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
