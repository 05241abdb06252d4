package app.core;

// Stand-in for media3's track info factory of DefaultTrackSelector's type selection: for a renderer's track group and
// its tracks' support flags, one TrackCandidate a track.
public interface TrackSupportProvider {
    AudioFormat2 getSupport(int rendererIndex, TrackGroupInfo group, int[] support);
}
