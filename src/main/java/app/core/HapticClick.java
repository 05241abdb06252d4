package app.core;

/** A click that gives the screen's haptic tick first, then runs the caller's handler (kind 19). */
public final class HapticClick implements Callback {
    public final HapticFeedbackHelper haptics;
    public final Callback onClick;
    public final byte kind;

    public HapticClick(HapticFeedbackHelper haptics, Callback onClick, byte kind) {
        this.haptics = haptics;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        haptics.performDefaultHaptic();
        onClick.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
