package app.core;

import java.util.List;

/**
 * The fixed tiles of the library's playlists slider (PlaylistsScreen): kind 4 the downloaded media (opening the
 * Downloads page), kind 5 the songs picked for the listener ("For You"), each with its song count.
 */
public final class MediaSectionLambda implements re2 {
    public final List items;
    public final byte kind;

    public MediaSectionLambda(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            if (kind == 4) {
                PlaylistTileLambda.tile(impl, "Downloaded", items.size(), DownloadsDestination.INSTANCE);
            } else {
                PlaylistTileLambda.tile(impl, "For You", items.size(), null);
            }
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
