package app.core;

import kotlin.Unit;

/** The switch's semantics (ActionButtonsKt.ToggleSwitch, kind 0): its label, a switch role and its state, On or Off. */
public final class ToggleLabelLambda implements ScopeBlock {
    public final byte kind;
    public final String label;
    public final boolean checked;

    public ToggleLabelLambda(byte kind, String label, boolean checked) {
        this.kind = kind;
        this.label = label;
        this.checked = checked;
    }

    @Override
    public Object invoke(Object receiver) {
        ActionSink sink = (ActionSink) receiver;
        ActionUtils.setLabel(sink, this.label);
        ActionUtils.setRole(sink, 2);
        ActionUtils.setStateText(sink, this.checked ? "On" : "Off");
        return Unit.INSTANCE;
    }
}
