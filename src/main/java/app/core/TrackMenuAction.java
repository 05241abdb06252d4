package app.core;

/**
 * The now-playing screen's track actions, on the main screen's controller: kind 0 (More) opens the track's menu, as a
 * long press on a row does (the controller's track pick); kinds 1 and 3 open its first artist's page, kinds 2 and 4
 * its album's (the panels close first). A track with no such id opens nothing.
 */
public final class TrackMenuAction implements ClickAction {
    public final ChartController controller;
    public final Track track;
    public final byte kind;

    public TrackMenuAction(ChartController controller, Track track, byte kind) {
        this.controller = controller;
        this.track = track;
        this.kind = kind;
    }

    public TrackMenuAction(Track track, ChartController controller, byte kind) {
        this(controller, track, kind);
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            controller.clickHandler.invoke(track);
        } else if (kind == 1 || kind == 3) {
            Artist artist = track.artists.isEmpty() ? null : (Artist) track.artists.get(0);
            if (artist != null && artist.id != null) {
                controller.dispatchAndReset(new MediaRef(artist.id));
            }
        } else if (track.album != null && track.album.id != null) {
            controller.dispatchAndReset(new Album(track.album.id));
        }
        return UnitValue.INSTANCE;
    }
}
