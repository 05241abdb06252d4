package app.core;

import java.util.List;

/**
 * The head of a library song list (PlaylistsScreen): kind 0 over the kept songs, kind 1 over the liked songs, the
 * song list's action row (SongListComposables.songActionRow: Shuffle, Play, Add to queue) keyed "off" and "fav" as
 * their sections are. Kind 2 (the phone folders' slider) waits for the phone folders, which no file holds.
 */
public final class HeaderListLambda implements Function3 {
    public final List items;
    public final byte kind;

    public HeaderListLambda(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        if (kind == 2) {
            throw new IllegalStateException("HeaderListLambda kind 2");
        }
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            SongListComposables.songActionRow(items, null, null, kind == 0 ? "off" : "fav", false, null, impl, 0, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
