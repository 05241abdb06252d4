package app.core;

/**
 * Kind 1, the Listen Together card's close button: the sheet closes through onClose; a room that is on keeps
 * running behind it (the card shows it again when reopened).
 */
public final class JoinRoomAction implements ClickAction {
    public final String roomCode;
    public final ChartController navigator;
    public final ClickAction onClose;
    public final byte kind;

    public JoinRoomAction(String roomCode, ChartController navigator, ClickAction onClose, byte kind) {
        this.roomCode = roomCode;
        this.navigator = navigator;
        this.onClose = onClose;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onClose.invoke();
        return UnitValue.INSTANCE;
    }
}
