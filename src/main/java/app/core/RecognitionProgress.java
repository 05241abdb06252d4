/*
 * Immutable value describing recognition progress: elapsed seconds, an amplitude, a band list, a
 * phase, an optional BPM estimate and a vibe hint, with value-based equals, hashCode and toString.
 */
package app.core;

import java.util.List;

public final class RecognitionProgress {
    public final int seconds;

    public final float amplitude;

    public final List bands;

    public final String phase;

    public final Integer estimatedBpm;

    public final String vibeHint;

    public RecognitionProgress(int seconds, float amplitude, List bands, String phase, Integer estimatedBpm, String vibeHint) {
        // A null band list fails here with NullPointerException before any field is set.
        bands.getClass();
        this.seconds = seconds;
        this.amplitude = amplitude;
        this.bands = bands;
        this.phase = phase;
        this.estimatedBpm = estimatedBpm;
        this.vibeHint = vibeHint;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RecognitionProgress) {
                RecognitionProgress o = (RecognitionProgress) other;
                // Float.compare makes NaN amplitudes equal and tells 0.0 apart from -0.0. phase
                // and vibeHint are compared with equals, so both must be non-null, while bands and
                // estimatedBpm may be null.
                if (seconds == o.seconds &&
                    Float.compare(amplitude, o.amplitude) == 0 &&
                    LayoutHelper.equalsNullSafe(bands, o.bands) &&
                    phase.equals(o.phase) &&
                    LayoutHelper.equalsNullSafe(estimatedBpm, o.estimatedBpm) &&
                    vibeHint.equals(o.vibeHint)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // Each field joins a running hash by multiplying by 31 before the next value is added, and
        // a null estimatedBpm adds 0.
        int hash = Integer.hashCode(seconds);
        int hash2 = CanvasState.hashFloat(amplitude, hash * 31, 31);
        int hash3 = Formatter.hashString(CapacityCalculator.hashList(bands, hash2, 31), 31, phase);

        int hash4;
        if (estimatedBpm == null) {
            hash4 = 0;
        } else {
            hash4 = estimatedBpm.hashCode();
        }
        int hash5 = (hash3 + hash4) * 31;

        int result = vibeHint.hashCode();
        return hash5 + result;
    }

    public final String toString() {
        int v1 = seconds;
        float v2 = amplitude;
        Object v3 = bands;
        String v4 = phase;
        Object v5 = estimatedBpm;
        String v6 = vibeHint;
        return "RecognitionProgress(seconds=" + v1 + ", amplitude=" + v2 + ", bands=" + v3 + ", phase=" + v4 + ", estimatedBpm=" + v5 + ", vibeHint=" + v6 + ")";
    }
}
