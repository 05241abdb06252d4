package app.core;

// Stand-in for media3's DefaultTrackSelector.TrackInfo: a track (its group and index) offered to a renderer (rank: the
// renderer's index); score 0 is not selectable, 1 stands alone, 2 may join an adaptive selection of tracks it merges with.
public abstract class TrackCandidate {
    public final int rank;
    public final TrackGroupInfo group;
    public final int index;
    public final Format format;

    public TrackCandidate(int rank, TrackGroupInfo group, int index) {
        this.rank = rank;
        this.group = group;
        this.index = index;
        this.format = group.formats[index];
    }

    public abstract int score();

    public abstract boolean canMergeWith(TrackCandidate other);
}
