package app.core;

/**
 * Kind 1, the full-screen video's Lock Screen / Unlock Screen button (PlayerControlsOverlay): locking hides the
 * controls (a locked screen takes no gestures until its unlock chip is pressed), unlocking shows them; the gesture
 * label says which.
 */
public final class LockToggleAction implements ClickAction {
    public final SettableValue locked;
    public final SettableValue controlsVisible;
    public final SettableValue unlockChipVisible;
    public final SettableValue gestureLabel;

    public LockToggleAction(SettableValue locked, SettableValue controlsVisible, SettableValue unlockChipVisible,
            SettableValue gestureLabel, byte kind) {
        this.locked = locked;
        this.controlsVisible = controlsVisible;
        this.unlockChipVisible = unlockChipVisible;
        this.gestureLabel = gestureLabel;
    }

    @Override
    public Object invoke() {
        boolean lock = !Boolean.TRUE.equals(locked.getValue());
        locked.setValue(lock);
        controlsVisible.setValue(!lock);
        unlockChipVisible.setValue(Boolean.FALSE);
        gestureLabel.setValue(lock ? "Screen Locked" : "Screen Unlocked");
        return UnitValue.INSTANCE;
    }
}
