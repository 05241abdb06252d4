package app.core;

/**
 * The library's small controls (PlaylistSectionLambda's status row): a back arrow and a status label, each pressable;
 * and the liked songs' rows under their header (ComposeLambda kind 5).
 */
public final class LibraryViews {
    private LibraryViews() {
    }

    /** The back arrow; a press runs onBack. */
    public static void backButton(ClickAction onBack, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startLayoutNode(Modifier2.clickable(ModifierCompanion.INSTANCE, true, "Back", onBack::invoke));
        IconView.icon(IconType.Back, "Back", 22.0F, ColorValue.white, 0.0F, impl, 0, 0);
        impl.end(true);
    }

    /** The status label (none when label is null); a press runs onClick. */
    public static void statusRow(String label, ClickAction onClick, Composer composer, int changed) {
        if (label != null) {
            ComposerImpl impl = (ComposerImpl) composer;
            Text.text(label, TextStyles.TITLE_SMALL, Modifier2.clickable(ModifierCompanion.INSTANCE, true, null, onClick::invoke), 0L, null, 1, impl, 0, 0);
        }
    }

    /** The songs' rows (PageParts.songs): a press plays the list from that song. */
    public static void entries(java.util.List tracks, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        PageParts.songs(impl, (ChartController) impl.consume(MainScreenKt.defaultShape), tracks, "fav");
    }
}
