package app.core;

import java.util.List;

/**
 * The head of a library song list (PlaylistsScreen): kind 0 over the kept songs, kind 1 over the liked songs, the
 * song list's action row (SongListComposables.songActionRow: Shuffle, Play, Add to queue) keyed "off" and "fav" as
 * their sections are. Kind 2 is the phone folders' slider: a row of the folders' tiles (LibraryTileRow), each opening
 * its folder's songs.
 */
public class HeaderListLambda implements Function3 {
    public final List items;
    public final byte kind;

    public HeaderListLambda(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16) && kind == 2) {
            ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
            ListState state = LazyLists.rememberState(0, impl, 3);
            EffectHelper.lazyColumn(g21.A(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), state, impl), state,
                    new PaddingValues(20.0F, 8.0F, 20.0F, 4.0F), new SpacedBy(14.0F, new AlignFunction((byte) 7)), null, null, false, null,
                    new LibraryTileRow(items, chart, (byte) 8), impl, 0, 488);
        } else if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            SongListComposables.songActionRow(items, null, null, kind == 0 ? "off" : "fav", false, null, impl, 0, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
