package app.core;

/**
 * The full-screen video's transport buttons (PlayerControlsOverlay), on the screen controller's player: kind 2 goes to
 * the next song, kind 3 to the previous one (or the song's start), kind 4 plays or pauses. Kind 16 (the Discover page's
 * explore shelves, on the page's player) plays or pauses too.
 */
public final class ToggleNavigator implements ClickAction {
    public final ChartController controller;
    public final PlayerController player;
    public final byte kind;

    public ToggleNavigator(ChartController controller, byte kind) {
        this.controller = controller;
        this.player = controller.queue;
        this.kind = kind;
    }

    public ToggleNavigator(PlayerController player, byte kind) {
        this.controller = null;
        this.player = player;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                player.runOrQueue(new SkipAction((byte) 0));
                break;
            case 3:
                player.runOrQueue(new SkipAction((byte) 1));
                break;
            default:
                player.togglePlayback();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
