/*
 * Re-runs a composable when the composer calls it back with a changed value. Kind 1 calls
 * MainScreen with the stored flags and their lowest bit set, then returns Unit; any other kind
 * throws.
 */
package app.core;

/** Re-runs a composable of MainScreenKt that takes only its flags (kind 1: MainScreen). */
public final class IntRestartLambda implements EffectFunction {
    public final int flags;
    public final byte kind;

    public IntRestartLambda(int flags, byte kind) {
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        switch (this.kind) {
            case 1:
                MainScreenKt.MainScreen(this.flags | 1, (UiComposer) composer);
                break;
            default:
                // Only kind 1 has a body, so a lambda built with any other kind fails as soon as
                // it is invoked.
                throw new IllegalStateException("no restart block of kind " + this.kind);
        }
        return UnitValue.INSTANCE;
    }
}
