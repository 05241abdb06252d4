package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * The buttons of UiBlock's kind 13 over a list's songs: kind 0 (Shuffle) plays them in a shuffled order, kind 1
 * (Play) plays them from the first, kind 2 (Add To Queue) adds them at the end of the queue.
 */
public final class ShuffleAction implements ClickAction {
    public final PlayerController controller;
    public final QueueState queueState;
    public final byte kind;

    public ShuffleAction(PlayerController controller, QueueState queueState, byte kind) {
        this.controller = controller;
        this.queueState = queueState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        List tracks = queueState.tracks;
        if (kind == 0) {
            List shuffled = new ArrayList(tracks);
            Collections.shuffle(shuffled);
            controller.setQueue(shuffled);
        } else if (kind == 1) {
            controller.setQueue(tracks);
        } else {
            controller.submit(tracks);
        }
        return Unit.INSTANCE;
    }
}
