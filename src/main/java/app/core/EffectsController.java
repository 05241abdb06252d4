package app.core;

/** MainScreen's effects controller, built once with the screen's scope and haptics. */
public final class EffectsController {
    public final LayoutProvider scope;
    public final HapticFeedbackHelper haptics;

    public EffectsController(LayoutProvider scope, HapticFeedbackHelper haptics) {
        this.scope = scope;
        this.haptics = haptics;
    }
}
