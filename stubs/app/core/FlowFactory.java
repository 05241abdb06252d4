package app.core;

// Stand-in for androidx.compose.animation's fadeIn/fadeOut and scaleIn/scaleOut: bit 1 of defaults leaves the spec at
// its default (a scale's initial or target scale, bit 2, is not kept).
public final class FlowFactory {
    private FlowFactory() {
    }

    public static FlowChannel fadeIn(Object spec, int defaults) {
        return new FlowChannel((defaults & 1) != 0 ? null : spec);
    }

    public static FlowSource fadeOut(Object spec, int defaults) {
        return new FlowSource((defaults & 1) != 0 ? null : spec);
    }

    public static FlowChannel scaleIn(Object spec, float initialScale, int defaults) {
        return new FlowChannel((defaults & 1) != 0 ? null : spec);
    }

    public static FlowSource scaleOut(Object spec, float targetScale, int defaults) {
        return new FlowSource((defaults & 1) != 0 ? null : spec);
    }

    /** MutableStateFlow(initial). */
    public static kotlinx.coroutines.flow.MutableStateFlow mutableFlowOf(Object initial) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial);
    }
}
