package app.core;

import android.os.Bundle;

// Stand-in for media3's PlayerInfo as MediaClientCallback sends it: the player's values, its timeline and its current tracks,
// each a bundle. filtered leaves out the timeline when it is excluded or the commands lack 17 (get timeline), and the tracks
// when they are excluded or the commands lack 30 (get tracks).
public final class PlayerState {
    public static final String BINDER_KEY = "in_process_binder";
    /** As AudioTrackOutput reads the name: the state an audio sink (AudioOutputOwner) is put in by a recoverable write error. */
    public static final Object ERROR = new Object();
    static final String KEY_TIMELINE = "timeline";
    static final String KEY_TRACKS = "tracks";

    public final Bundle values;
    public final Bundle timeline;
    public final Bundle tracks;

    public PlayerState(Bundle values, Bundle timeline, Bundle tracks) {
        this.values = values;
        this.timeline = timeline;
        this.tracks = tracks;
    }

    public PlayerState filtered(CommandSet commands, boolean excludeTimeline, boolean excludeTracks) {
        Bundle keptTimeline = excludeTimeline || !commands.contains(17) ? null : timeline;
        Bundle keptTracks = excludeTracks || !commands.contains(30) ? null : tracks;
        if (keptTimeline == timeline && keptTracks == tracks) {
            return this;
        }
        return new PlayerState(values, keptTimeline, keptTracks);
    }

    /** The state as a controller of that interface version reads it; every version reads these keys alike. */
    public Bundle toBundle(int controllerVersion) {
        Bundle bundle = new Bundle(values);
        if (timeline != null) {
            bundle.putBundle(KEY_TIMELINE, timeline);
        }
        if (tracks != null) {
            bundle.putBundle(KEY_TRACKS, tracks);
        }
        return bundle;
    }
}
