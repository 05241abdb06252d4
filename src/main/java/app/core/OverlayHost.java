package app.core;

/**
 * A sheet and a panel shown over the screen; MediaTask kind 19 closes both once the player
 * swipe state is open.
 */
public final class OverlayHost {
    public final MiniPlayerState sheet;
    public final Panel panel;

    public OverlayHost(MiniPlayerState sheet, Panel panel) {
        this.sheet = sheet;
        this.panel = panel;
    }

    /** The panel's shown state. */
    public static final class Panel {
        public final SettableValue state;

        public Panel(SettableValue state) {
            this.state = state;
        }
    }
}
