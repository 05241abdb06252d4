package app.core;

/**
 * The tap on the "Screen Locked" badge (MixOrLockContent's lock mode): kind 0 unlocks, clearing the lock flag
 * it is handed first.
 */
public final class LockActions implements ClickAction {
    public final MutableValueHolder locked;
    public final MutableValueHolder second;
    public final MutableValueHolder third;
    public final MutableValueHolder fourth;
    public final byte kind;

    public LockActions(MutableValueHolder locked, MutableValueHolder second, MutableValueHolder third, MutableValueHolder fourth, byte kind) {
        this.locked = locked;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        locked.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
