/*
 * Keeps the owner, drawable and changed flags of one paintDrawable call, so the composer can
 * repeat that call.
 */
package app.core;

import kotlin.Unit;

/** Restart block kind 6: PreferencesCodec.paintDrawable again with the same drawable. */
public final class ComposableRestarter implements EffectFunction {
    public final byte kind;
    public final int changed;
    public final Object owner;
    public final Object argument;

    public ComposableRestarter(Object owner, Object argument, int changed, byte kind) {
        this.kind = kind;
        this.changed = changed;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * The owner must be a PreferencesCodec and the argument a Drawable, or the casts throw. Kind
     * is not read here, and bit 0 is set on the stored flags.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        ((PreferencesCodec) this.owner).paintDrawable((android.graphics.drawable.Drawable) this.argument, (Composer) composer,
                VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
