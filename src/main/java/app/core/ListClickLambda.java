package app.core;

import java.util.List;

/** The press of a row of SectionRenderer's downloaded list (kind 1): the pressed song plays the list from it. */
public final class ListClickLambda extends SongClickLambda {
    public final AppContainer container;

    public ListClickLambda(List tracks, AppContainer container, ChartController navigator, byte kind) {
        super(navigator, tracks, kind);
        this.container = container;
    }
}
