/*
 * Holds the arguments of one ReelCounterUi.arcItemCard call, so that invoking it with a composer
 * runs the same card again with the same item, appearance, index, callbacks and modifier.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Restart block of ReelCounterUi.arcItemCard: reruns the card with the same arguments and the caller's bits, forced. */
public final class ArcItemRestartLambda implements EffectFunction {
    public final ArcItemData item;
    public final boolean appear;
    public final int index;
    public final ClickAction rotation;
    public final Function1 onPress;
    public final Modifier2 modifier;
    public final int changed;

    public ArcItemRestartLambda(ArcItemData item, boolean appear, int index, ClickAction rotation, Function1 onPress, Modifier2 modifier,
            int changed) {
        this.item = item;
        this.appear = appear;
        this.index = index;
        this.rotation = rotation;
        this.onPress = onPress;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Sets bit 1 on the stored caller bits before they pass through
        // VoiceFilter.updateChangedFlags; the changed argument given to invoke is not read.
        ReelCounterUi.arcItemCard(item, appear, index, rotation, onPress, modifier, (AppComposer) composer,
                VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
