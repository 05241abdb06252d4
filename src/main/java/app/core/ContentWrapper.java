/*
 * Wraps one icon drawing as a two-argument composable lambda: the constructor captures the icon's
 * content, modifier, size, tag, spacing and flags, and invoke replays them into IconViews.icon
 * with the composer it is handed. Static helpers draw a section title, a title-and-message block
 * with an optional clickable action label, and a clickable modifier.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final int changedBits;
    public final byte source;
    public final float sizeDp;
    public final float spacing;
    public final long tag;
    public final IconType content;
    public final Modifier2 modifier;

    public ContentWrapper(IconType iconType, Modifier2 modifier2, float f, long j, float f2, int i, int i2) {
        this.content = iconType;
        this.modifier = modifier2;
        this.sizeDp = f;
        this.tag = j;
        this.spacing = f2;
        this.changedBits = i;
        // Only the low 8 bits of i2 are kept, so 300 is stored as 44.
        this.source = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is unboxed but not passed on; the stored changedBits with bit 0
        // forced on go through updateChangedFlags instead.
        IconViews.icon(this.content, this.modifier, this.sizeDp, this.tag, this.spacing, composer, VoiceFilter.updateChangedFlags(this.changedBits | 1), this.source);
        return Unit.INSTANCE;
    }

    /** A section's title (HomeScreenKt's "Songs", "Artists", "From Your Sources"). */
    public static void sectionTitle(String title, Object modifier, Object color, Object action, Composer composer, int changed, int defaults) {
        Text.text(title, TextStyles.TITLE_LARGE, modifier, 0L, null, 1, composer, 0, 0);
    }

    /** A message's title and text, then its action's label as a button when it has one (HomeScreenKt's empty and error states). */
    public static void messageBlock(String title, String message, Object modifier, String actionLabel, ClickAction action, Composer composer,
            int changed, int defaults) {
        Text.text(title, TextStyles.TITLE_MEDIUM, modifier, 0L, null, 0, composer, 0, 0);
        if (message != null) {
            Text.text(message, TextStyles.BODY_MEDIUM, null, 0L, null, 0, composer, 0, 0);
        }
        // The action label is drawn only when both the label and its action are non-null, and the
        // label text itself carries the click.
        if (actionLabel != null && action != null) {
            Text.text(actionLabel, TextStyles.LABEL_LARGE, Modifier2.clickable(ModifierCompanion.INSTANCE, true, null, action), 0L, null, 0, composer, 0, 0);
        }
    }

    /** Modifier.clickable(onClick) under the name and argument order HomeScreenKt's result rows call. */
    public static Modifier2 clickable(int changed, Composer composer, ClickAction onClick, Modifier2 base) {
        // Reorders the arguments into the library call, with enabled fixed to true and null as the
        // third argument.
        return Modifier2.clickable(base, true, null, onClick);
    }
}
