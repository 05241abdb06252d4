/*
 * Keeps the two arguments, change mask and kind captured from a header call; when the composer
 * invokes it, the kind picks which header function runs again with those stored arguments and the
 * composer passed in.
 */
package app.core;

/** Re-runs a header composable of MainScreenKt with the same arguments: kind 0 dateHeader, kind 2 backButton. */
public final class HeaderRestartLambda implements EffectFunction {
    public final Object first;
    public final Object second;
    public final int flags;
    public final byte kind;

    public HeaderRestartLambda(Object first, Object second, int flags, byte kind) {
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        switch (this.kind) {
            case 0:
                // The lowest bit is set on the captured flags at every restart.
                MainScreenKt.dateHeader((Modifier2) this.first, (DrawBehavior) this.second, (UiComposer) composer, this.flags | 1);
                break;
            case 2:
                MainScreenKt.backButton((PagerState) this.first, (SwipeAnimationState) this.second, (UiComposer) composer, this.flags | 1);
                break;
            // Only kinds 0 and 2 have a block, so any other kind fails when it is run, not when it
            // is built.
            default:
                throw new IllegalStateException("no restart block of kind " + this.kind);
        }
        return UnitValue.INSTANCE;
    }
}
