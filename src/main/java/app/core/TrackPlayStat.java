/*
 * Immutable record of a track with its play count and last-played value. It gives value equality
 * over all three fields, a hash derived from the same fields, and a TrackPlayStat(track=…,
 * playCount=…, lastPlayed=…) string.
 */
package app.core;

public final class TrackPlayStat {
    public final long lastPlayed;
    public final int playCount;
    public final Track track;

    public TrackPlayStat(Track track, int playCount, long lastPlayed) {
        this.track = track;
        this.playCount = playCount;
        this.lastPlayed = lastPlayed;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TrackPlayStat)) {
            return false;
        }
        TrackPlayStat trackPlayStat = (TrackPlayStat) object;
        // track is dereferenced, so a null track makes equals and hashCode throw; the other two
        // fields compare as primitives.
        return this.track.equals(trackPlayStat.track) && this.playCount == trackPlayStat.playCount && this.lastPlayed == trackPlayStat.lastPlayed;
    }

    @Override
    public final int hashCode() {
        // The track's hash times 31 is combined with playCount through StringFormat.hashInt, and
        // then Long.hashCode(lastPlayed) is added, so equal stats hash equally.
        return Long.hashCode(this.lastPlayed) + StringFormat.hashInt(this.playCount, this.track.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        Track actionEntry = this.track;
        int i = this.playCount;
        StringBuilder sb = new StringBuilder("TrackPlayStat(track=");
        sb.append(actionEntry);
        sb.append(", playCount=");
        sb.append(i);
        sb.append(", lastPlayed=");
        return StringFormat.finish(sb, this.lastPlayed, ")");
    }
}
