package app.core;

import kotlin.jvm.functions.Function1;

/**
 * DispatchLambda4's kind 15, moved here while DispatchLambda4 is left out: a playlist row of the import summary
 * opens the playlist the import made, handing its id to the summary's open callback (the file read it as the
 * item's value; the build's ImportOutcome holds it as playlistId).
 */
public final class ImportedPlaylistOpen implements ClickAction {
    public final Function1 onOpenPlaylist;
    public final ImportOutcome item;

    public ImportedPlaylistOpen(Function1 onOpenPlaylist, ImportOutcome item) {
        this.onOpenPlaylist = onOpenPlaylist;
        this.item = item;
    }

    @Override
    public Object invoke() {
        onOpenPlaylist.invoke(item.playlistId);
        return kotlin.Unit.INSTANCE;
    }
}
