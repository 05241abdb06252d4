package app.core;

import java.util.ArrayList;
import java.util.List;

/** A line of counts (the hours of the day), drawn as a filled curve. */
public final class WaveformPoints extends WaveformData {
    public final ArrayList values;

    public WaveformPoints(List values) {
        this.values = values instanceof ArrayList ? (ArrayList) values : new ArrayList(values);
    }
}
