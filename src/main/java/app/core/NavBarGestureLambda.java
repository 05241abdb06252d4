package app.core;

/**
 * The navigation bar's two gestures: kind 1, a tap on the collapsed bar, opens it to show the
 * tabs; kind 2, a press on the open bar, closes it again.
 */
public final class NavBarGestureLambda implements ClickAction {
    public final MiniPlayerState miniPlayerState;
    public final byte kind;

    public NavBarGestureLambda(MiniPlayerState miniPlayerState, byte kind) {
        this.miniPlayerState = miniPlayerState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                this.miniPlayerState.setVisible(true);
                break;
            case 2:
                this.miniPlayerState.setVisible(false);
                break;
            default:
                throw new IllegalStateException("no navigation bar gesture of kind " + this.kind);
        }
        return UnitValue.INSTANCE;
    }
}
