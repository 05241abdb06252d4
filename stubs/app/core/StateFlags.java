package app.core;

// Stand-in for media3's PlayerInfo.BundlingExclusions as MediaClientCallback sends them: whether the player's state left out
// its timeline (KEY_OFFLINE_ALLOWED) and its current tracks (KEY_SURFACE_CHANGE_ALLOWED); DEFAULT leaves out neither.
public final class StateFlags {
    public static final String KEY_OFFLINE_ALLOWED = "0";
    public static final String KEY_SURFACE_CHANGE_ALLOWED = "1";
    public static final StateFlags DEFAULT = new StateFlags(false, false);

    public final boolean timelineExcluded;
    public final boolean tracksExcluded;

    public StateFlags(boolean timelineExcluded, boolean tracksExcluded) {
        this.timelineExcluded = timelineExcluded;
        this.tracksExcluded = tracksExcluded;
    }
}
