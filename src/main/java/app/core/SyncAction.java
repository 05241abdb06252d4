package app.core;

import kotlin.Unit;

/**
 * A press in the playlist import's summary (ScreenLambda's import dialog): kind 8 takes the imported playlist's id,
 * closes the dialog (its done action) and opens that playlist's page ("local:" and the id); a null id only closes.
 */
public final class SyncAction implements ValueAction {
    public final ClickAction done;
    public final ChartController chartController;
    public final byte kind;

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
}
