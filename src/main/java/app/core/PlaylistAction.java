package app.core;

/**
 * The library playlists section's actions (PlaylistSectionLambda): kind 0, the "Your Playlists" header's, opens the
 * library; kind 1, the scan status row's, opens the phone's songs the scan reads.
 */
public final class PlaylistAction implements ClickAction {
    public final ChartController navigator;
    public final byte kind;

    public PlaylistAction(ChartController navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        navigator.dispatchAndReset(kind == 0 ? LibraryDestination.INSTANCE : new FolderDestination("phone:songs", "On This Phone"));
        return UnitValue.INSTANCE;
    }
}
