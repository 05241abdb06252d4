/*
 * Wraps a call to ComposeSections.drawDivider as a two-argument function, replaying it with the
 * stored modifier, flags and enabled flag for the given composer.
 */
package app.core;

import kotlin.Unit;

public final class ComposeAction implements EffectFunction {
    public final Modifier2 modifier;
    public final byte flags;
    public final boolean enabled;

    public ComposeAction(Modifier2 modifier, int flags, int enabled) {
        this.modifier = modifier;
        this.flags = (byte) flags;
        this.enabled = enabled != 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer comes from the first argument; getClass on the second only forces a null
        // check, since its value is unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get their lowest bit forced on before LabelArgs.c0, and the boolean
        // goes back out as 1 or 0.
        ComposeSections.drawDivider(this.modifier, composer, LabelArgs.c0(this.flags | 1), this.enabled ? 1 : 0);
        return Unit.INSTANCE;
    }
}
