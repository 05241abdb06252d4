package app.core;

import kotlin.Unit;

/**
 * A card or row's click handler with its haptic: kinds 0 and 2 (click) give the default haptic, kind 1 (long
 * click) the long-press haptic, then run the action. Rebuilt by the caller when the screen's haptics change.
 */
public final class HapticClickAction implements ClickAction {
    public final HapticFeedbackHelper haptics;
    public final ClickAction action;
    public final byte kind;

    public HapticClickAction(HapticFeedbackHelper haptics, ClickAction action, byte kind) {
        this.haptics = haptics;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            this.haptics.performLongPressHaptic();
        } else {
            this.haptics.performDefaultHaptic();
        }
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
