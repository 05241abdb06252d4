/*
 * Holds one equalizer band as an immutable value: filter shape, frequency, gain in dB and q, with
 * equality and hashing over all four fields.
 */
package app.core;

public final class BiquadBand {
    public final FilterType shape;
    public final float hz;
    public final float gainDb;
    public final float q;

    public BiquadBand(FilterType shape, float hz, float gainDb, float q) {
        this.shape = shape;
        this.hz = hz;
        this.gainDb = gainDb;
        this.q = q;
    }

    /**
     * Copies {@code band}; bits 1, 4 and 8 of {@code i} keep the band's own shape, gain and q
     * instead of the given ones. The frequency is always kept.
     */
    public static BiquadBand copyWith(BiquadBand band, FilterType shape, float gainDb, float q, int i) {
        // Each bit picks one field independently; for example, i = 5 sets bits 1 and 4, so the
        // copy keeps the band's shape and gain and takes the given q.
        FilterType effectiveShape = (i & 1) != 0 ? band.shape : shape;
        float effectiveHz = band.hz;
        float effectiveGain = (i & 4) != 0 ? band.gainDb : gainDb;
        float effectiveQ = (i & 8) != 0 ? band.q : q;
        return new BiquadBand(effectiveShape, effectiveHz, effectiveGain, effectiveQ);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiquadBand)) {
            return false;
        }
        BiquadBand band = (BiquadBand) obj;
        // Float.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, unlike the ==
        // operator.
        if (this.shape == band.shape
                && Float.compare(this.hz, band.hz) == 0
                && Float.compare(this.gainDb, band.gainDb) == 0
                && Float.compare(this.q, band.q) == 0) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the same four fields that equals compares, through CanvasState.mixHash with
        // multiplier 31.
        return Float.hashCode(this.q) + CanvasState.mixHash(this.gainDb, CanvasState.mixHash(this.hz, this.shape.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        return "EqFilter(shape=" + this.shape + ", hz=" + this.hz + ", gainDb=" + this.gainDb + ", q=" + this.q + ")";
    }
}
