package app.core;

/**
 * The Listen Together card's "Try Another Code", moved from SettingsAction's kind 2 (its place there keeps a note):
 * the room lookup ends and the typed code is cleared. The card's create, join and copy actions are SwitchTask's
 * kinds 12 to 14.
 */
public final class RoomAction implements ClickAction {
    public final AppContainer container;
    public final SettableValue code;

    public RoomAction(AppContainer container, SettableValue code) {
        this.container = container;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        container.connections.release(null);
        code.setValue("");
        return UnitValue.INSTANCE;
    }
}
