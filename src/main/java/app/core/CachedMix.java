/*
 * Immutable value pairing a mix result with its creation time in milliseconds, a play count
 * snapshot and an hour band. Equality, hashing and toString all cover these four fields.
 */
package app.core;

public final class CachedMix {
    public final long createdAtMs;
    public final int playCountSnapshot;
    public final String hourBand;
    public final MixResult result;

    public CachedMix(long createdAtMs, int playCountSnapshot, String hourBand, MixResult result) {
        this.createdAtMs = createdAtMs;
        this.playCountSnapshot = playCountSnapshot;
        this.hourBand = hourBand;
        this.result = result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedMix)) {
            return false;
        }
        CachedMix cachedMix = (CachedMix) obj;
        // hourBand and result must be non-null, since their equals is called directly.
        return this.createdAtMs == cachedMix.createdAtMs && this.playCountSnapshot == cachedMix.playCountSnapshot && this.hourBand.equals(cachedMix.hourBand) && this.result.equals(cachedMix.result);
    }

    @Override
    public int hashCode() {
        // Mixes createdAtMs, playCountSnapshot, hourBand and result with factor 31, in the same
        // order and over the same fields as equals, so equal objects hash alike.
        return Formatter.mixString(MessageFormat2.mixInt(this.playCountSnapshot, Long.hashCode(this.createdAtMs) * 31, 31), 31, this.hourBand) + this.result.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CachedMix(createdAtMs=");
        sb.append(this.createdAtMs);
        sb.append(", playCountSnapshot=");
        sb.append(this.playCountSnapshot);
        sb.append(", hourBand=");
        sb.append(this.hourBand);
        sb.append(", result=");
        sb.append(this.result);
        sb.append(")");
        return sb.toString();
    }
}
