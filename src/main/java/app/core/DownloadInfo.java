package app.core;

import java.util.Objects;

/**
 * The download state of one track: the track, its state and its progress from 0 to 1.
 */
public final class DownloadInfo {
    public final Track track;

    /** The track under the name AutomixLambda kind 29 reads it by. */
    public Track getSong() {
        return track;
    }
    public final DownloadState status;
    /** The status under the name the keep layer reads it by. */
    public final DownloadState state;
    public final float progress;
    /** The file's size in bytes as known before its download reports one (0 when unknown). */
    public long totalBytes;

    public DownloadInfo(Track track, DownloadState status, float progress) {
        this.track = track;
        this.status = status;
        this.state = status;
        this.progress = progress;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadInfo)) {
            return false;
        }
        DownloadInfo o = (DownloadInfo) obj;
        return Objects.equals(track, o.track) && status == o.status && Float.compare(progress, o.progress) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(track, status, progress);
    }

    @Override
    public String toString() {
        return "DownloadInfo(track=" + track + ", status=" + status + ", progress=" + progress + ")";
    }
}
