package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a choice hands on in UiBlock: kind 1 (a filter chip) makes the chosen index the state's; kind 2 (the
 * custom sleep timer's slider, 0..1 over 5..720 minutes) sets the minutes the slider's place stands for.
 */
public final class LabelAction implements Function1 {
    public final MutableIntState state;
    public final byte kind;

    public LabelAction(MutableIntState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 1) {
            state.setIntValue(((Number) value).intValue());
        } else {
            state.setIntValue(Math.max(5, Math.min(720, 5 + Math.round(((Number) value).floatValue() * 715.0F))));
        }
        return Unit.INSTANCE;
    }
}
