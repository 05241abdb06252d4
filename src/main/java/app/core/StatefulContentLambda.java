package app.core;

import java.util.List;

/**
 * The kept songs header's actions (SongListLambda kind 5, kind 9 here): the song list's action row over the kept songs,
 * whose keep toggle shows and flips the selection state, its keep button shown while the options state is true.
 */
public final class StatefulContentLambda implements ComposableFunction2 {
    public final List songs;
    public final wi4 selection;
    public final wi4 options;
    public final byte kind;

    public StatefulContentLambda(List songs, wi4 selection, wi4 options, byte kind) {
        this.songs = songs;
        this.selection = selection;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            Boolean active = (Boolean) selection.getValue();
            ClickAction toggle = () -> {
                selection.setValue(!Boolean.TRUE.equals(selection.getValue()));
                return UnitValue.INSTANCE;
            };
            SongListComposables.songActionRow(songs, active, toggle, "kept", Boolean.TRUE.equals(options.getValue()), null, impl, 0, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
