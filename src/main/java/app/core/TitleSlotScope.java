/*
 * Holds the arguments of one TitleSlot call so that Compose can call it again on recomposition.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of PlayerComponents.TitleSlot: composes it again with the same arguments. */
public final class TitleSlotScope implements EffectFunction {
    public final Modifier2 modifier;
    public final boolean marquee;
    public final ComposableLambdaImpl content;
    public final int changed;
    /**
     * A mask of the parameters left at their defaults. It is passed back unchanged, so omitted
     * arguments keep their defaults.
     */
    public final int defaults;

    public TitleSlotScope(Modifier2 modifier, boolean marquee, ComposableLambdaImpl content, int changed, int defaults) {
        this.modifier = modifier;
        this.marquee = marquee;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The flags argument is ignored. The stored changed value gets its lowest bit set, as Compose
     * restart blocks do, before it goes through updateChangedFlags.
     */
    @Override
    public Object invoke(Object composer, Object flags) {
        PlayerComponents.TitleSlot(modifier, marquee, content, (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }
}
