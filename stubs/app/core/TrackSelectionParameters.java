package app.core;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// Stand-in for media3's TrackSelectionParameters as PlayerScreenKt sets them on its video player (the track types the
// player leaves off) and DefaultTrackSelector reads them: the overrides by track group, and by renderer index
// (selectionOverrides: a map by the renderer's TrackGroup), the renderers left off, the offload preferences, whether the
// audio channel count is kept to the device's, and whether formats past the device's capabilities may be selected.
public final class TrackSelectionParameters extends TrackSelectionOverrides {
    public static final TrackSelectionParameters DEFAULT = new TrackSelectionParameters(new Builder(null));
    public final Set<Integer> disabledTrackTypes;
    /** The same track types, under the name DefaultTrackSelector reads them by. */
    public final Set<Integer> disabledTypes;
    public final SparseArray<Map> selectionOverrides;
    public final SparseBooleanArray disabledRenderers;
    public final AudioOffloadPreferences audioOffload;
    public final boolean audioChannelCountConstraints;
    public final boolean allowedFormatSupport;

    public TrackSelectionParameters(Builder builder) {
        super(builder.overrides);
        this.disabledTrackTypes = new HashSet<>(builder.disabledTrackTypes);
        this.disabledTypes = disabledTrackTypes;
        this.selectionOverrides = builder.selectionOverrides.clone();
        this.disabledRenderers = builder.disabledRenderers.clone();
        this.audioOffload = builder.audioOffload;
        this.audioChannelCountConstraints = builder.audioChannelCountConstraints;
        this.allowedFormatSupport = builder.allowedFormatSupport;
    }

    /** TrackSelectionParameters.Builder, started from the given parameters. */
    public static final class Builder {
        final Set<Integer> disabledTrackTypes = new HashSet<>();
        final Map overrides = new HashMap();
        SparseArray<Map> selectionOverrides = new SparseArray<>();
        SparseBooleanArray disabledRenderers = new SparseBooleanArray();
        AudioOffloadPreferences audioOffload = AudioOffloadPreferences.DEFAULT;
        boolean audioChannelCountConstraints = true;
        boolean allowedFormatSupport = true;

        public Builder(TrackSelectionParameters from) {
            if (from != null) {
                setFrom(from);
            }
        }

        /** Leaves off the tracks of this type (C.TRACK_TYPE_*; 1 is audio). */
        public void setTrackTypeFlags(int trackType) {
            disabledTrackTypes.add(trackType);
        }

        /** Takes the overrides on (replacing those of the same track groups); full parameters are taken whole. */
        public void setFrom(TrackSelectionOverrides from) {
            overrides.putAll(from.overrides);
            if (from instanceof TrackSelectionParameters) {
                TrackSelectionParameters parameters = (TrackSelectionParameters) from;
                disabledTrackTypes.addAll(parameters.disabledTrackTypes);
                selectionOverrides = parameters.selectionOverrides.clone();
                disabledRenderers = parameters.disabledRenderers.clone();
                audioOffload = parameters.audioOffload;
                audioChannelCountConstraints = parameters.audioChannelCountConstraints;
                allowedFormatSupport = parameters.allowedFormatSupport;
            }
        }
    }
}
