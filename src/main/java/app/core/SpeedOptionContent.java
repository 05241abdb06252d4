package app.core;

/**
 * Kind 1, the full-screen video's unlock chip (SettingsMenuContent shows it at the top while the screen is locked and
 * a touch has brought it up): a press unlocks the screen, shows the controls and says so in the gesture label.
 */
public final class SpeedOptionContent implements Function3 {
    public final SettableValue locked;
    public final SettableValue chipVisible;
    public final SettableValue controlsVisible;
    public final SettableValue gestureLabel;

    public SpeedOptionContent(SettableValue locked, SettableValue chipVisible, SettableValue controlsVisible, SettableValue gestureLabel,
            byte kind) {
        this.locked = locked;
        this.chipVisible = chipVisible;
        this.controlsVisible = controlsVisible;
        this.gestureLabel = gestureLabel;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Button.pillButton("Unlock", null, null, null, this::unlock, false, true, (Composer) composer, 0, 0);
        return UnitValue.INSTANCE;
    }

    private Object unlock() {
        locked.setValue(Boolean.FALSE);
        chipVisible.setValue(Boolean.FALSE);
        controlsVisible.setValue(Boolean.TRUE);
        gestureLabel.setValue("Unlocked");
        return UnitValue.INSTANCE;
    }
}
