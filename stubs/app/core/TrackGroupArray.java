package app.core;

// Stand-in for media3's MappedTrackInfo as DefaultTrackSelector reads it: each renderer's track groups (TrackGroup) and
// track type, and the groups no renderer takes (adaptiveGroup).
public final class TrackGroupArray {
    public final int count;
    public final TrackGroup[] groups;
    public final int[] types;
    public final TrackGroup adaptiveGroup;

    public TrackGroupArray(TrackGroup[] groups, int[] types, TrackGroup adaptiveGroup) {
        this.count = groups.length;
        this.groups = groups;
        this.types = types;
        this.adaptiveGroup = adaptiveGroup;
    }
}
