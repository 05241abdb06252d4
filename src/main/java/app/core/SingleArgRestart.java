/*
 * Composes NavTreeKt.DrawIcon again for the captured destination, handing it the captured flags
 * with the low bit set; the changed argument passed to invoke is not read.
 */
package app.core;

/** Kind 21: DrawIcon's restart block. */
public final class SingleArgRestart implements EffectFunction {
    public final Route destination;
    public final int flags;
    public final byte kind;

    public SingleArgRestart(Route destination, int flags, byte kind) {
        this.destination = destination;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        NavTreeKt.DrawIcon(this.destination, (Composer) composer, VoiceFilter.updateChangedFlags(this.flags | 1));
        return UnitValue.INSTANCE;
    }
}
