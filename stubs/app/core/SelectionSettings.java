package app.core;

// Stand-in for media3's TrackSelectionParameters as a player event carries them.
public class SelectionSettings {
}
