package app.core;

import java.util.List;

import kotlin.Unit;

/**
 * The "Your Playlists" row's items (PlaylistSectionLambda; also named PlaylistRowContent, a name the
 * tree holds for another class): kind 2, one tile per playlist the state holds (LocalPlaylist), keyed by its id, its
 * title and song count, opening its page. small (two playlists or fewer) is the row's layout, kept as handed in.
 */
public final class PlaylistRowItems implements kotlin.jvm.functions.Function1 {
    public final FloatState playlists;
    public final boolean small;
    public final byte kind;

    public PlaylistRowItems(FloatState playlists, boolean small, byte kind) {
        this.playlists = playlists;
        this.small = small;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object listScope) {
        List items = (List) playlists.getValue();
        kotlin.jvm.functions.Function1<Object, Object> key = index -> ((LocalPlaylist) items.get((Integer) index)).playlistId;
        ComposeFunction<Object, Object> tile = new ComposeFunction<Object, Object>() {
            @Override
            public Object invoke(Object scope, Object index, Object composer, Object flags) {
                LocalPlaylist playlist = (LocalPlaylist) items.get((Integer) index);
                new PlaylistTileLambda(playlist, (byte) 14).invoke(composer, 0);
                return Unit.INSTANCE;
            }
        };
        ItemBuilder builder = new ItemBuilder(key, OpFunction.INT_TO_NULL, new ComposableLambdaImpl(-1131445806, true, tile), (byte) 9);
        ((ComponentScope) listScope).children.add(items.size(), builder);
        return Unit.INSTANCE;
    }
}
