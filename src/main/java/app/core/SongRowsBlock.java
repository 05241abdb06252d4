package app.core;

import java.util.List;

/** SongClickLambda under the name ReaderSection hands its song rows: the pressed song plays the playlist from it. */
public final class SongRowsBlock extends SongClickLambda {
    public SongRowsBlock(ChartController navigator, List tracks, byte kind) {
        super(navigator, tracks, kind);
    }
}
