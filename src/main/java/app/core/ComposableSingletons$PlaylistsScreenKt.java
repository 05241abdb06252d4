package app.core;

import kotlin.jvm.functions.Function3;

/**
 * ReaderSection's fixed list items, whose bodies no file shows: the blank room that heads the playlist page, the
 * empty playlist's state (EmptyStateAction kind 4, "No Songs Yet") and the colophon that ends the list.
 */
public final class ComposableSingletons$PlaylistsScreenKt {
    private ComposableSingletons$PlaylistsScreenKt() {
    }

    public static final Function3 f136lambda1 = (itemScope, composer, changed) -> {
        MathUtils.spacer(composer, Padding.height(ModifierCompanion.INSTANCE, 16.0F));
        return kotlin.Unit.INSTANCE;
    };
    public static final Function3 f137lambda2 = new EmptyStateAction((byte) 4)::invoke;
    public static final Function3 f134lambda5 = Flows.COLOPHON;
}
