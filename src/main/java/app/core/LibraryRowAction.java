package app.core;

import kotlin.Unit;

/**
 * The library rows' header actions (the raw uo2): kind 13, "On This Phone", opens the phone's songs (the Songs
 * tile's page); kind 14, "Kept", opens the kept songs.
 */
public final class LibraryRowAction implements ClickAction {
    public final ChartController controller;
    public final byte kind;

    public LibraryRowAction(ChartController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 13) {
            this.controller.dispatchAndReset(new FolderDestination("phone:songs", "On This Phone"));
        } else {
            this.controller.dispatchAndReset(DownloadsDestination.instance);
        }
        return Unit.INSTANCE;
    }
}
