package app.core;

// Stand-in for Compose's LocalSoftwareKeyboardController; the host provides none, so it is null.
public final class ControllerLocals {
    private ControllerLocals() {
    }

    public static final CompositionLocalKey current = new CompositionLocalKey(() -> null);
}
