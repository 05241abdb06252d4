/*
 * Immutable value for the downloading phase of the update view, holding the release, a done count
 * and an optional total, with equality, hashing and text built from all three fields.
 */
package app.core;

public final class DownloadingState implements UpdateViewState.Downloading {
    public final ReleaseInfo release;
    public final long done;
    /**
     * Null when the total is unknown; equals treats two nulls as equal and hashCode counts null as
     * 0.
     */
    public final Long total;

    public DownloadingState(ReleaseInfo release, long done, Long total) {
        this.release = release;
        this.done = done;
        this.total = total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadingState)) {
            return false;
        }
        DownloadingState downloadingState = (DownloadingState) obj;
        return this.release.equals(downloadingState.release) && this.done == downloadingState.done && Equality.equalsNullSafe(this.total, downloadingState.total);
    }

    @Override
    public final int hashCode() {
        // The release hash times 31 is combined with done through hashLong, then total's hash is
        // added, so states that are equal by equals also hash equally.
        int hash = Formatter.hashLong(this.release.hashCode() * 31, 31, this.done);
        Long l = this.total;
        return hash + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        return "Downloading(release=" + this.release + ", done=" + this.done + ", total=" + this.total + ")";
    }
}
