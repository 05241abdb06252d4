package app.core;

import java.util.List;

/** SongClickLambda under the name SectionRenderer's song and history lists hand their rows: the pressed song plays the list from it. */
public final class TrackClickLambda extends SongClickLambda {
    public TrackClickLambda(ChartController navigator, List tracks, byte kind) {
        super(navigator, tracks, kind);
    }
}
