/*
 * Click action that plays the default haptic and then sets the captured flag to true. It never
 * sets the flag back to false.
 */
package app.core;

/** Kind 1: the bell button ticks and opens the notifications sheet. */
public final class SheetOpenLambda implements ClickAction {
    public final HapticFeedbackHelper haptics;
    public final SettableValue sheetOpen;
    public final byte kind;

    public SheetOpenLambda(HapticFeedbackHelper haptics, SettableValue sheetOpen, byte kind) {
        this.haptics = haptics;
        this.sheetOpen = sheetOpen;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 1 has a body. Any other kind fails before it touches the haptics or the flag.
        if (this.kind != 1) {
            throw new IllegalStateException("no sheet action of kind " + this.kind);
        }
        this.haptics.performDefaultHaptic();
        this.sheetOpen.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
