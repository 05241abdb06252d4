package app.core;

/**
 * Kind 9: the player's song-recognition dialog (PlayerControls) hands on a recognised song's query: the dialog
 * closes and the query goes to MainActivity.PlayAsked, which MainScreen plays as a launch's play request.
 */
public final class SubtitleSelectLambda implements de2 {
    public final ChartController controller;
    public final MutableValue open;
    public final byte kind;

    public SubtitleSelectLambda(ChartController controller, MutableValue open, byte kind) {
        this.controller = controller;
        this.open = open;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object query) {
        if (kind != 9) {
            throw new IllegalStateException("SubtitleSelectLambda kind " + kind + " has no body");
        }
        open.setValue(Boolean.FALSE);
        ((MutableStateFlowImpl) app.aether.MainActivity.PlayAsked).updateState(null, new AccountTarget(query, false));
        return UnitValue.INSTANCE;
    }
}
