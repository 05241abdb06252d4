package app.core;

// Stand-in for Compose's collectAsState and the padding modifiers (padding(start, top, end, bottom) and
// padding(horizontal, vertical), with defaults) under the name LyricsRenderer calls.
public final class CollapsedFloat {
    private CollapsedFloat() {
    }

    /** StateFlow.collectAsState(): a state holding the flow's value, updated while composed. */
    public static SettableValue collectState(kotlinx.coroutines.flow.StateFlow flow, Object composer) {
        return BaseState.collectAsState(flow, composer);
    }

    public static Modifier2 paddingEach(Modifier2 base, float start, float top, float end, float bottom, int mask) {
        return BaseState.paddingSides(base, start, top, end, bottom, mask);
    }

    public static Modifier2 paddingAxesDefault(Modifier2 base, float horizontal, float vertical, int mask) {
        return BaseState.padding((Modifier) base, horizontal, vertical, mask);
    }

    public static Modifier2 paddingAxes(Modifier2 base, float horizontal, float vertical) {
        return Padding.padding(base, horizontal, vertical);
    }
}
