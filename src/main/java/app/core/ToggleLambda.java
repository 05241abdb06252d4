package app.core;

/**
 * Flips a remembered boolean state: kinds 8, 9 and 10 are MainScreenKt's sheet buttons (the button
 * opens the sheet, the sheet's dismiss closes it again); kind 4 is the action MainScreen hands its
 * ChartController for the flag that system back also closes. Kind 16, the now-playing screen's video full-screen
 * flag, is set to the value the video player hands it.
 */
public final class ToggleLambda implements ClickAction, kotlin.jvm.functions.Function1<Object, Object> {
    public final SettableValue state;
    public final byte kind;

    public ToggleLambda(SettableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
            case 8:
            case 9:
            case 10:
                this.state.setValue(!(Boolean) this.state.getValue());
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("no toggle of kind " + this.kind);
        }
    }

    /** Kind 16: the flag takes the value given. */
    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
