package app.core;

/** The player's controller as the player screens read it from the composition (AppContent provides it). */
public final class PlayerLocals {
    public static final CompositionLocalKey LocalController = new CompositionLocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalController not present");
    });

    private PlayerLocals() {
    }
}
