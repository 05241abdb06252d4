/*
 * Keeps one drawLabeledBox call's label, image url, click action, modifier and flags, so the
 * composer can call it again on restart.
 */
package app.core;

import kotlin.Unit;

/** Re-runs ComposeSections.drawLabeledBox with the same arguments. */
public final class LabeledBoxUpdate implements EffectFunction {
    public final String label;
    public final String imageUrl;
    public final ClickAction clickAction;
    public final Modifier2 modifier;
    public final int flags;

    public LabeledBoxUpdate(String label, String imageUrl, ClickAction clickAction, Modifier2 modifier, int flags) {
        this.label = label;
        this.imageUrl = imageUrl;
        this.clickAction = clickAction;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The changed argument is only cast-checked above; the stored flags, with the low bit set,
        // go through LabelArgs.c0 instead.
        ComposeSections.drawLabeledBox(this.label, this.imageUrl, this.clickAction, this.modifier, (Composer) composer, LabelArgs.c0(this.flags | 1));
        return Unit.INSTANCE;
    }
}
