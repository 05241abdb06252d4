package app.core;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

// Stand-in for media3's TrackSelectionOverride: a track group and the indices of its tracks to select (none: the type is
// left without a selection).
public final class TrackOverride {
    public final TrackGroupInfo track;
    public final AbstractCollection selected;

    public TrackOverride(TrackGroupInfo track, List<Integer> selected) {
        this.track = track;
        this.selected = new ArrayList<>(selected);
    }
}
