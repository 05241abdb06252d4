package app.core;

import kotlin.jvm.functions.Function1;

/** Kinds 2 (portrait) and 3 (landscape): the player's seek bar lets go at a position in ms, and the player seeks there. */
public final class VolumeLambda implements Function1<Object, Object> {
    public final ChartController controller;
    public final byte kind;

    public VolumeLambda(ChartController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object positionMs) {
        if (kind != 2 && kind != 3) {
            throw new IllegalStateException("VolumeLambda kind " + kind + " has no body");
        }
        controller.queue.seekTo(((Number) positionMs).longValue());
        return UnitValue.INSTANCE;
    }
}
