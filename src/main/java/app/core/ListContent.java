package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The actions under a playlist header's card (UiBlock kind 4, the playlist's songs kept on this phone): kind 0 is
 * the song list's action row (Shuffle, Play, Add to queue) over the kept songs.
 */
public final class ListContent implements Function3 {
    public final List tracks;
    public final byte kind;

    public ListContent(List tracks, byte kind) {
        this.tracks = tracks;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            SongListComposables.songActionRow(tracks, null, null, "kept", false, null, impl, 0, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
