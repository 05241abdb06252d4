package app.core;

import java.util.List;

/** The press of a song of OfflineAlbumsContent's list (kind 3): the pressed song plays the list from it. */
public final class ComposeUiAdapter extends SongClickLambda {
    public final AppContainer container;

    public ComposeUiAdapter(List tracks, AppContainer container, ChartController navigator, byte kind) {
        super(navigator, tracks, kind);
        this.container = container;
    }
}
