package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Stand-in for media3's track selection overrides as DefaultTrackSelector reads them: each track group's (TrackGroupInfo)
// override (TrackOverride). TrackSelectionParameters are overrides too, with the rest of the parameters.
public class TrackSelectionOverrides {
    public final Map overrides;

    public TrackSelectionOverrides(Map overrides) {
        this.overrides = Collections.unmodifiableMap(new HashMap(overrides));
    }
}
