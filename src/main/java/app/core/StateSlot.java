/*
 * Holds a draw target, a converter, an end callback, a style spec and an initial value, plus an
 * observable flag that update sets to true when it reassigns any of them. In the static update,
 * flag bit 1 keeps the current target, bit 2 the current converter and bit 8 the current spec,
 * while onEnd and initialValue are read from the slot itself. The callback-only constructor stores
 * the callback in state and uses a StateSlotObserver as visibleState.
 */
package app.core;

// Slot holding a draw target and its settings; visibleState is set when any of them changes.
public final class StateSlot {
    public DrawState target;
    public Object state;
    public Object spec;
    public Object onEnd;
    public final Object visibleState;
    public Object initialValue;
    public long version;

    public StateSlot(DrawState target, PixelConverter value, OnEndCallback onEnd, TextStyle3 transformSpec, Object to) {
        this.target = target;
        this.state = value;
        this.onEnd = onEnd;
        this.spec = transformSpec;
        this.initialValue = to;
        this.visibleState = Placeholders.stateOf(Boolean.TRUE);
        this.version = 0L;
    }

    public static void update(StateSlot state, DrawState target, PixelConverter value, TextStyle3 transformSpec, int flags) {
        if ((flags & 1) != 0) {
            target = state.target;
        }
        DrawState drawState = target;
        PixelConverter pixelConverter = value;
        if ((flags & 2) != 0) {
            pixelConverter = (PixelConverter) state.state;
        }
        OnEndCallback onEndCallback = (OnEndCallback) state.onEnd;
        TextStyle3 textStyle = (flags & 8) != 0 ? (TextStyle3) state.spec : transformSpec;
        Object initialValue = state.initialValue;
        DrawState drawState2 = state.target;
        FlowState visibleState = (FlowState) state.visibleState;

        // The target is compared by identity and the rest with null-safe equality. For example,
        // flags 3 with a new spec keeps target and converter, writes all four fields and sets the
        // flag to true.
        if (drawState == drawState2 && LayoutHelper.equalsNullSafe(pixelConverter, (PixelConverter) state.state)
                && LayoutHelper.equalsNullSafe(onEndCallback, (OnEndCallback) state.onEnd)
                && LayoutHelper.equalsNullSafe(textStyle, (TextStyle3) state.spec)) {
            if (!LayoutHelper.equalsNullSafe(initialValue, state.initialValue)) {
                state.initialValue = initialValue;
                visibleState.setValue(Boolean.TRUE);
                return;
            }
            return;
        }
        state.target = drawState;
        state.state = pixelConverter;
        state.onEnd = onEndCallback;
        state.spec = textStyle;
        visibleState.setValue(Boolean.TRUE);
    }

    public StateSlot(ClickAction callback) {
        callback.getClass();
        this.state = callback;
        this.version = 9205357640488583168L;
        this.visibleState = new StateSlotObserver(this);
    }
}
