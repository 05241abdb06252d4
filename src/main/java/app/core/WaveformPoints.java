package app.core;

import java.util.ArrayList;

/** A line of counts (the hours of the day), drawn as a filled curve. */
public final class WaveformPoints extends WaveformData {
    public final ArrayList values;

    public WaveformPoints(ArrayList values) {
        this.values = values;
    }
}
