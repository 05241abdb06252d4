package app.core;

// Stand-in for Compose's input and background modifiers under the names NavTreeKt uses: the handler runs
// on input events (the runtime delivers none), the background paints color in shape.
public final class InputModifiers {
    private InputModifiers() {
    }

    /** base.pointerInput(handler) for the handler's own events. */
    public static Modifier2 withHandler(Modifier2 base, ValueAction handler) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("inputHandler", handler));
    }

    /** base.onKeyEvent / focus handling through handler. */
    public static Modifier2 withFocusHandler(Modifier2 base, ValueAction handler) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("focusHandler", handler));
    }

    /** base.background(color, shape). */
    public static Modifier2 withBackground(Modifier2 base, long color, Object shape) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("background", color, shape));
    }
}
