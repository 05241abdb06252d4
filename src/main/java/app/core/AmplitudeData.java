package app.core;

import java.util.List;

/** Bars of amounts (one a day), a zero bar in the muted colour. */
public final class AmplitudeData extends WaveformData {
    public final List values;

    public AmplitudeData(List values) {
        this.values = values;
    }
}
