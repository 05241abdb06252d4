package app.core;

import java.util.List;

/**
 * ReportPage's song sections' press (kind 0 over a kept playlist's kept songs, kind 1 over the playlist's songs): the
 * pressed song's index plays the list from it (PlayerController.enqueueAt).
 */
public final class SongActionsBlock implements ValueAction {
    public final PlayerController controller;
    public final List tracks;
    public final byte kind;

    public SongActionsBlock(PlayerController controller, List tracks, byte kind) {
        this.controller = controller;
        this.tracks = tracks;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        controller.enqueueAt((Integer) index, tracks);
        return UnitValue.INSTANCE;
    }
}
