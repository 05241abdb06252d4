package app.core;

import java.util.HashSet;
import java.util.Set;

// Stand-in for media3's TrackSelectionParameters as PlayerScreenKt sets them on its video player: the track types the
// player leaves off.
public final class TrackSelectionParameters {
    public static final TrackSelectionParameters DEFAULT = new TrackSelectionParameters(new Builder(null));
    public final Set<Integer> disabledTrackTypes;

    public TrackSelectionParameters(Builder builder) {
        this.disabledTrackTypes = new HashSet<>(builder.disabledTrackTypes);
    }

    /** TrackSelectionParameters.Builder, started from the given parameters. */
    public static final class Builder {
        final Set<Integer> disabledTrackTypes = new HashSet<>();

        public Builder(TrackSelectionParameters from) {
            if (from != null) {
                disabledTrackTypes.addAll(from.disabledTrackTypes);
            }
        }

        /** Leaves off the tracks of this type (C.TRACK_TYPE_*; 1 is audio). */
        public void setTrackTypeFlags(int trackType) {
            disabledTrackTypes.add(trackType);
        }
    }
}
