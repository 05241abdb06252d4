/*
 * An immutable holder for a beat grid, a per-section array, two doubles and two curves, all set
 * once by the constructor.
 */
package app.core;

public final class KeysetBounds {
    public final BeatGrid beatGrid;

    public final double[] sectionVocals;
    public final double duration;
    public final double start;

    public final Curve vocalCurve;

    public final Curve loudnessCurve;

    public KeysetBounds(BeatGrid source, double[] samples, double minValue, double maxValue, Curve startCurve, Curve endCurve) {
        this.beatGrid = source;
        this.sectionVocals = samples;
        // The argument named minValue is stored as duration, and maxValue is stored as start.
        this.duration = minValue;
        this.start = maxValue;
        this.vocalCurve = startCurve;
        this.loudnessCurve = endCurve;
    }
}
