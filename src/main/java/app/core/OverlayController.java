package app.core;

/** Whether an overlay (a sheet over the player) is shown; the player's video and keep-awake wait while it is. */
public final class OverlayController {
    public final ParcelableState active = StateFactory.mutableStateOf(Boolean.FALSE);
}
