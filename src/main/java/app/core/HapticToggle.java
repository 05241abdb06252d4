package app.core;

/** SettingsUi.ToggleRow's press (ActionLambda kind 18): a haptic tick, then the row's onValue. */
public final class HapticToggle extends ActionLambda {
    public HapticToggle(HapticFeedbackHelper haptics, Callback onValue, byte kind) {
        super(haptics, onValue, kind);
    }
}
