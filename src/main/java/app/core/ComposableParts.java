package app.core;

import kotlin.jvm.functions.Function3;

/**
 * The fixed rows of a browse page's list (DispatchLambda kind 15): its title, the line under it, and the
 * colophon, the room left at the list's end so the player bar does not hide the last shelf.
 */
public final class ComposableParts {
    public static final Function3 header = (itemScope, composer, changed) -> {
        Text.text("Explore", TextStyles.HEADLINE_MEDIUM, null, 0L, null, 0, (Composer) composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    };
    public static final Function3 subheader = (itemScope, composer, changed) -> {
        Text.text("Moods, Genres And Charts", TextStyles.caption, null, 0L, null, 0, (Composer) composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    };
    public static final Function3 colophon = (itemScope, composer, changed) -> {
        MathUtils.spacer(composer, Padding.height(ModifierCompanion.INSTANCE, 120.0f));
        return kotlin.Unit.INSTANCE;
    };

    private ComposableParts() {
    }
}
