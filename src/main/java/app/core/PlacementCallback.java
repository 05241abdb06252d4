package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The now-playing pager's placement block (kind 1, on the main screen's controller). The runtime here places nothing,
 * so it is never run, and no file shows what the placement tells the controller.
 */
public final class PlacementCallback implements Function1<Object, Object> {
    public final ChartController controller;
    public final byte kind;

    public PlacementCallback(ChartController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coordinates) {
        return UnitValue.INSTANCE;
    }
}
