/*
 * An immutable key for a media period, made of a uid, an ad group index, an ad index, a position
 * and a next index. The shorter constructors fill the fields they do not take with -1. isSameAs
 * compares every field except nextIndex, while equals also requires nextIndex to match, so two
 * keys can be the same yet not equal.
 */
package app.core;

public final class MediaPeriodKey {
    public final int adGroupIndex;
    public final int adIndex;
    public final int nextIndex;
    public final long positionUs;
    public final Object uid;

    public MediaPeriodKey(Object obj, int i, int i2, long j, int i3) {
        this.uid = obj;
        this.adGroupIndex = i;
        this.adIndex = i2;
        this.positionUs = j;
        this.nextIndex = i3;
    }

    public final MediaPeriodKey withUid(Object obj) {
        // Returns this when the uid already equals the argument, and otherwise a copy with only
        // the uid changed. uid must be non-null, since equals is called on it.
        return this.uid.equals(obj) ? this : new MediaPeriodKey(obj, this.adGroupIndex, this.adIndex, this.positionUs, this.nextIndex);
    }

    /**
     * A null argument gives false. nextIndex is left out of this comparison on purpose.
     */
    public final boolean isSameAs(MediaPeriodKey mediaPeriodKey) {
        if (mediaPeriodKey == null) {
            return false;
        }
        if (this == mediaPeriodKey) {
            return true;
        }
        return this.uid.equals(mediaPeriodKey.uid) && this.adGroupIndex == mediaPeriodKey.adGroupIndex && this.adIndex == mediaPeriodKey.adIndex && this.positionUs == mediaPeriodKey.positionUs;
    }

    /**
     * -1 is the marker the shorter constructors set, so any other value, even a different
     * negative, counts as an ad group.
     */
    public final boolean hasAdGroup() {
        return this.adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaPeriodKey)) {
            return false;
        }
        MediaPeriodKey mediaPeriodKey = (MediaPeriodKey) obj;
        return isSameAs(mediaPeriodKey) && this.nextIndex == mediaPeriodKey.nextIndex;
    }

    @Override
    public final int hashCode() {
        // positionUs is narrowed to int, so its upper 32 bits have no effect on the hash. Equal
        // keys still hash the same.
        return ((((((((this.uid.hashCode() + 527) * 31) + this.adGroupIndex) * 31) + this.adIndex) * 31) + ((int) this.positionUs)) * 31) + this.nextIndex;
    }

    /**
     * Only the uid is set; all four other fields are -1.
     */
    public MediaPeriodKey(Object obj) {
        this(obj, -1, -1, -1L, -1);
    }

    public MediaPeriodKey(Object obj, long j) {
        this(obj, -1, -1, j, -1);
    }

    /**
     * Note the argument order: the int becomes nextIndex, not adGroupIndex, and both ad indexes
     * stay -1.
     */
    public MediaPeriodKey(Object obj, int i, long j) {
        this(obj, -1, -1, j, i);
    }
}
