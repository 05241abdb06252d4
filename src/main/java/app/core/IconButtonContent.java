package app.core;

import kotlin.Unit;

/** Re-runs ActionButtonsKt.IconButton with the same arguments. */
public final class IconButtonContent implements EffectFunction {
    public final IconType iconType;
    public final String label;
    public final Callback onClick;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final float size;
    public final ColorValue color;
    public final int changed;
    public final int changed1;

    public IconButtonContent(IconType iconType, String label, Callback onClick, Modifier2 modifier, boolean enabled,
            float size, ColorValue color, int changed, int changed1) {
        this.iconType = iconType;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.size = size;
        this.color = color;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ActionButtonsKt.IconButton(this.iconType, this.label, this.onClick, this.modifier, this.enabled, this.size,
                this.color, (Composer) composer, VoiceFilter.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
