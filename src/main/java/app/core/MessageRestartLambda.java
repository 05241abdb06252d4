/*
 * A restart callback that re-runs the tamper screen with its stored message and flags; only kind
 * 17 is handled.
 */
package app.core;

/** Re-runs MainScreenKt.tamperScreen with the same message (kind 17). */
public final class MessageRestartLambda implements EffectFunction {
    public final String message;
    public final int flags;
    public final byte kind;

    public MessageRestartLambda(String message, int flags, byte kind) {
        this.message = message;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        switch (this.kind) {
            case 17:
                // The flags go on with their lowest bit set, so 4 becomes 5.
                MainScreenKt.tamperScreen(this.flags | 1, (UiComposer) composer, this.message);
                break;
            default:
                // Any other kind fails here instead of silently doing nothing.
                throw new IllegalStateException("no restart block of kind " + this.kind);
        }
        return UnitValue.INSTANCE;
    }
}
