package app.core;

/**
 * A row of the video quality list (kind 1, the full-screen SettingsMenuContent's; kind 0, ComposeLambda kind 7's dialog
 * rows): the height becomes the state's selected height and the reload count moves on (the loader, keyed on it,
 * resolves the stream again at that height), the list closes and its label shows in the screen's gesture label.
 */
public final class QualitySelectAction implements ClickAction {
    public final AppContainer container;
    public final int height;
    public final PlayerState3 state;
    public final String label;
    public final SettableValue listVisible;
    public final SettableValue gestureLabel;

    public QualitySelectAction(AppContainer container, int height, PlayerState3 state, String label, SettableValue listVisible,
            SettableValue gestureLabel, byte kind) {
        this.container = container;
        this.height = height;
        this.state = state;
        this.label = label;
        this.listVisible = listVisible;
        this.gestureLabel = gestureLabel;
    }

    @Override
    public Object invoke() {
        state.selectedHeight.setIntValue(height);
        state.reloadCounter.setIntValue(state.reloadCounter.getIntValue() + 1);
        listVisible.setValue(Boolean.FALSE);
        gestureLabel.setValue(label);
        return UnitValue.INSTANCE;
    }
}
