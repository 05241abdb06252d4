/*
 * Holds one side of a beat analysis, namely beat and downbeat times, tempo and confidence, with
 * value equality. equals compares the lists null-safely and the doubles with Double.compare, so
 * NaN equals NaN while 0.0 and -0.0 differ. hashCode mixes the same four fields with multiplier
 * 31, so equal sides hash alike.
 */
package app.core;

import java.util.List;

public final class BeatSide {
    public final List<Double> beats;
    public final List<Double> downbeats;
    public final double tempo;
    public final double confidence;

    public BeatSide(List<Double> beats, List<Double> downbeats, double tempo, double confidence) {
        super();
        this.beats = beats;
        this.downbeats = downbeats;
        this.tempo = tempo;
        this.confidence = confidence;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BeatSide)) return false;
        BeatSide that = (BeatSide) other;
        if (!LayoutHelper.equalsNullSafe(this.beats, that.beats)) return false;
        if (!LayoutHelper.equalsNullSafe(this.downbeats, that.downbeats)) return false;
        if (Double.compare(this.tempo, that.tempo) != 0) return false;
        return Double.compare(this.confidence, that.confidence) == 0;
    }

    @Override
    public int hashCode() {
        // beats is dereferenced directly, so hashing needs a non-null beats list.
        int result = this.beats.hashCode() * 31;
        result = ObjectHashing.combine(this.downbeats, result, 31);
        result = DoubleHashing.combine(this.tempo, result, 31);
        return Double.hashCode(this.confidence) + result;
    }

    @Override
    public String toString() {
        return "BeatSide(beats=" + this.beats + ", downbeats=" + this.downbeats + "" + this.tempo + ", confidence=" + this.confidence + ")";
    }

    /** A side read back from its stored form (tempo, beat interval, confidence, first beat); its beat list holds the first beat only. */
    public BeatSide(double bpm, double beatInterval, double confidence, double firstBeat) {
        this(java.util.Collections.singletonList(firstBeat), java.util.Collections.<Double>emptyList(), bpm, confidence);
    }
}
