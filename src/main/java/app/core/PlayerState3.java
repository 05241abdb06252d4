package app.core;

/**
 * The video player of one track on the player screen: the track, and whether it is the active one (the
 * player of the track being played; a player of an earlier track stays until it has faded out and is
 * released).
 */
public final class PlayerState3 {
    public final Track track;
    private final ParcelableState active = StateFactory.mutableStateOf(Boolean.TRUE);
    private final ParcelableState released = StateFactory.mutableStateOf(Boolean.FALSE);
    /** How much of the player is shown (1 shown, fading to 0 once it is released); a released player is kept while it shows. */
    public final AnimatedFloat source = new AnimatedFloat(1.0F);

    public PlayerState3(Track track) {
        this.track = track;
    }

    public boolean isActive() {
        return (Boolean) active.getValue();
    }

    public boolean isReleased() {
        return (Boolean) released.getValue();
    }

    /** Released: it shows nothing any more. */
    public void release() {
        active.setValue(Boolean.FALSE);
        released.setValue(Boolean.TRUE);
        source.setFloatValue(0.0F);
    }
}
