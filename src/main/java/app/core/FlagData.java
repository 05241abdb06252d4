package app.core;

import java.util.ArrayList;

/** On/off bars (a day with or without a play). */
public final class FlagData extends WaveformData {
    public final ArrayList values;

    public FlagData(ArrayList values) {
        this.values = values;
    }
}
