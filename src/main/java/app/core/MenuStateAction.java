package app.core;

/**
 * The track menu's rows that lead on (TrackMenuContent): kind 14 turns the options sheet to its Add To Playlist page,
 * kind 17 to its Track & Audio Details page, and kind 15 opens the Listen Together sheet.
 */
public final class MenuStateAction implements NoArgFunction {
    public final wi4 state;
    public final byte kind;

    public MenuStateAction(wi4 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 14:
                this.state.setValue(PlayerScreen.AddToPlaylist);
                break;
            case 15:
                this.state.setValue(Boolean.TRUE);
                break;
            default:
                this.state.setValue(PlayerScreen.Details);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
