package app.core;

import java.util.function.Consumer;

/**
 * The answer to a request made for the player's screens, by kind: kind 2, the system's answer to the Song Search
 * tile request (a StatusBarManager TILE_ADD_REQUEST_RESULT code); the system shows the tile's dialog itself, and no
 * file replies to the answer; kind 5, the now-playing screen's callback for a video player whose
 * track's state is released (another track plays): the main screen's controller is handed it, and no file shows what
 * it does with it, so nothing is done.
 */
public final class ControllerCallback implements Consumer<Integer>, ClickAction {
    public final PlayerController controller;
    public final ChartController screen;
    public final byte kind;

    public ControllerCallback(ChartController screen, byte kind) {
        this.controller = screen.queue;
        this.screen = screen;
        this.kind = kind;
    }

    public ControllerCallback(PlayerController controller, byte kind) {
        this.controller = controller;
        this.screen = null;
        this.kind = kind;
    }

    @Override
    public void accept(Integer result) {
    }

    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
