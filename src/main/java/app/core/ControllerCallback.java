package app.core;

import java.util.function.Consumer;

/**
 * The answer to a request made for the player's screens, by kind: kind 2, the system's answer to the Song Search
 * tile request (a StatusBarManager TILE_ADD_REQUEST_RESULT code); the system shows the tile's dialog itself, and no
 * file of the first commit replies to the answer.
 */
public final class ControllerCallback implements Consumer<Integer> {
    public final PlayerController controller;
    public final byte kind;

    public ControllerCallback(PlayerController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Integer result) {
    }
}
