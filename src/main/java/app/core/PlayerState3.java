package app.core;

/**
 * The video player of one track on the player screen: the track, and whether it is the active one (the
 * player of the track being played; a player of an earlier track stays until it has faded out and is
 * released).
 */
public final class PlayerState3 {
    public final Track track;
    private final ParcelableState active = StateFactory.mutableStateOf(Boolean.TRUE);
    /** Set once the player is released (the player screen's dim check reads it, ComputeTask kind 14). */
    public final ParcelableState flagState = StateFactory.mutableStateOf(Boolean.FALSE);
    /** The player's sound level, 0 to 1: the player screen dims while an unmuted player plays above 0.05. */
    public final Animatable2 level = new Animatable2(1.0F);
    /** How much of the player is shown (1 shown, fading to 0 once it is released); a released player is kept while it shows. */
    public final AnimatedFloat source = new AnimatedFloat(1.0F);
    /** The video height asked for (the video-quality setting, 480 under data saver); the player screen keeps it in step. */
    public final IntStateHolder selectedHeight = new IntStateHolder(0);

    public PlayerState3(Track track) {
        this.track = track;
    }

    public boolean isActive() {
        return (Boolean) active.getValue();
    }

    public boolean isReleased() {
        return (Boolean) flagState.getValue();
    }

    /** Only the active player (the track being played) is heard; a fading earlier one is muted. */
    public boolean isMuted() {
        return !isActive();
    }

    /** Released: it shows nothing any more. */
    public void release() {
        active.setValue(Boolean.FALSE);
        flagState.setValue(Boolean.TRUE);
        source.setFloatValue(0.0F);
    }
}
