package app.core;

public final class KeysetBounds {
    public final BeatGrid source;

    public final double[] samples;
    public final double minValue;
    public final double maxValue;

    public final Curve startCurve;

    public final Curve endCurve;

    public KeysetBounds(BeatGrid source, double[] samples, double minValue, double maxValue, Curve startCurve, Curve endCurve) {
        this.source = source;
        this.samples = samples;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.startCurve = startCurve;
        this.endCurve = endCurve;
    }
}
