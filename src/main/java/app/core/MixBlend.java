/*
 * Immutable value of a beat length in milliseconds, a beat anchor time in nanoseconds and a
 * playing flag. It has value equality and hashing over all three fields.
 */
package app.core;

public final class MixBlend {
    public final float beatMs;
    public final long beatAnchorNanos;
    public final boolean playing;

    public MixBlend(float beatMs, long beatAnchorNanos, boolean playing) {
        this.beatMs = beatMs;
        this.beatAnchorNanos = beatAnchorNanos;
        this.playing = playing;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MixBlend)) return false;
        MixBlend that = (MixBlend) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which == does
        // not.
        if (Float.compare(this.beatMs, that.beatMs) != 0) return false;
        if (this.beatAnchorNanos != that.beatAnchorNanos) return false;
        return this.playing == that.playing;
    }

    public final int hashCode() {
        int f = Float.hashCode(this.beatMs) * 31;
        f = Formatter.combineHash(f, 31, this.beatAnchorNanos);
        // Each component is folded into the hash in declaration order, so it stays consistent with
        // equals.
        return Boolean.hashCode(this.playing) + f;
    }

    public final String toString() {
        return "MixBlend(beatMs=" + this.beatMs + ", beatAnchorNanos=" + this.beatAnchorNanos + ", playing=" + this.playing + ")";
    }
}
