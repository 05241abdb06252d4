package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The now-playing artwork's swipe (kind 8): a tick, then the next song for a swipe forward (a positive direction)
 * and the previous one otherwise, on the main screen's player.
 */
public final class SwipeHandler implements Function1<Object, Object> {
    public final HapticFeedbackHelper haptics;
    public final ChartController controller;
    public final byte kind;

    public SwipeHandler(HapticFeedbackHelper haptics, ChartController controller, byte kind) {
        this.haptics = haptics;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object direction) {
        haptics.performTickHaptic();
        controller.queue.runOrQueue(new SkipAction(((Number) direction).intValue() > 0 ? (byte) 0 : (byte) 1));
        return UnitValue.INSTANCE;
    }
}
