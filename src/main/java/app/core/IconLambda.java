package app.core;

import android.graphics.drawable.Drawable;

/**
 * The leading icon of a text context menu entry (SuspendLambda3 kind 7), given the menu's icon colour: kinds 0 and
 * 1 show a classification's drawable as it is, kind 2 an item's icon resource tinted with the colour.
 */
public final class IconLambda implements ComposableFunction3 {
    public final Object icon;
    public final byte kind;

    public IconLambda(Drawable icon, byte kind) {
        this.icon = icon;
        this.kind = kind;
    }

    public IconLambda(DirectAction item, byte kind) {
        this.icon = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object iconColor, Object composer, Object changed) {
        if (kind == 2) {
            long tint = iconColor instanceof ColorValue ? ((ColorValue) iconColor).value : ColorValue.UNSPECIFIED;
            IconView.icon(((DirectAction) icon).iconId, null, 24.0F, tint, 0.0F, (Composer) composer, 0, 0);
        } else {
            IconView.icon(icon, null, 24.0F, ColorValue.UNSPECIFIED, 0.0F, (Composer) composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
