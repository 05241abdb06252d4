package app.core;

import java.util.List;

/** Bars of amounts where only the first three are lit (the artists played most). */
public final class IntervalData extends WaveformData {
    public final List values;

    public IntervalData(List values) {
        this.values = values;
    }
}
