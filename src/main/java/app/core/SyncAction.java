package app.core;

import kotlin.Unit;

/**
 * A press in the playlist import's summary (ScreenLambda's import dialog): kind 8 takes the imported playlist's id,
 * closes the dialog (its done action) and opens that playlist's page ("local:" and the id); a null id only closes.
 * Kind 10 is the empty liked songs' Sync button (ComposeLambda kind 5): it likes here the account's liked songs.
 */
public final class SyncAction implements ValueAction, ClickAction {
    public final ClickAction done;
    public final ChartController chartController;
    public final byte kind;
    public LayoutProvider scope;
    public AppContainer container;

    public SyncAction(byte kind, LayoutProvider scope, AppContainer container, ChartController chartController) {
        this(null, chartController, kind);
        this.scope = scope;
        this.container = container;
    }

    public SyncAction(ClickAction done, ChartController chartController, byte kind) {
        this.done = done;
        this.chartController = chartController;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object playlistId) {
        done.invoke();
        if (playlistId != null) {
            chartController.dispatchAndReset(new PlaylistDestination(MessageFormat2.withPrefix(((Number) playlistId).longValue(), "local:")));
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        LikedSongsSync.launch(scope, container);
        return Unit.INSTANCE;
    }
}
