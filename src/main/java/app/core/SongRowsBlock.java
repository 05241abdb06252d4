package app.core;

import java.util.List;

/** SongClickLambda under the name ReaderSection hands its song rows: the pressed song plays the playlist from it. */
public final class SongRowsBlock extends SongClickLambda {
    public SongRowsBlock(ChartController navigator, List tracks, byte kind) {
        super(navigator, tracks, kind);
    }

    /**
     * ReportPage's compact rows' content (its rows, coroutine scope, container, playlist id, controller and songs as it
     * holds them): a row's song title. No file shows what a row does with the rest.
     */
    public SongRowsBlock(List rows, LaunchScope scope, AppContainer container, String playlistId, PlayerController controller,
            List tracks) {
        super(null, rows, (byte) -1);
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        Text.text(((Track) tracks.get((Integer) index)).title, TextStyles.TITLE_SMALL, null, 0L, null, 1, (ComposerImpl) composer, 0, 0);
        return UnitValue.INSTANCE;
    }
}
