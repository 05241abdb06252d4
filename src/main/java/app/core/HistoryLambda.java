package app.core;

import java.util.List;

/**
 * The listening history header's action row (SectionItems kind 5; its kind 0): the song list's actions over the
 * played songs (SongListComposables.songActionRow), keyed "history". The state it is handed is kept unused: no
 * file shows what it holds.
 */
public final class HistoryLambda implements ComposableFunction2 {
    public final List tracks;
    public final SettableValue state;
    public final byte kind;

    public HistoryLambda(List tracks, SettableValue state, byte kind) {
        this.tracks = tracks;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 3) != 2)) {
            SongListComposables.songActionRow(tracks, null, null, "history", true, null, impl, 0, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
