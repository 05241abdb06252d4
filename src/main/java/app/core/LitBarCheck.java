package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Whether a bar of an IntervalData chart is drawn in the muted colour: every bar from the fourth on (only the three
 * most played are lit). DispatchFunction4's kind 1, moved here while DispatchFunction4 stays out.
 */
public final class LitBarCheck implements Function1 {
    public final WaveformData data;

    public LitBarCheck(WaveformData data) {
        this.data = data;
    }

    @Override
    public Object invoke(Object index) {
        return ((Integer) index) >= 3;
    }
}
