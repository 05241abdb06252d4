package app.core;

// Stand-in for media3's TrackGroupArray as DefaultTrackSelector reads one renderer's: its track groups (TrackGroupInfo).
public final class TrackGroup {
    public final TrackGroupInfo[] infos;
    public final int length;

    public TrackGroup(TrackGroupInfo... infos) {
        this.infos = infos;
        this.length = infos.length;
    }

    public TrackGroupInfo get(int index) {
        return infos[index];
    }

    /** The index of the track group, or -1. */
    public int indexOf(TrackGroupInfo info) {
        for (int i = 0; i < length; i++) {
            if (infos[i] == info) {
                return i;
            }
        }
        return -1;
    }
}
