package app.core;

// Stand-in for the app's card song row under the name WrappedCards calls: the track's title and artists, pressed
// through onClick, then its trailing content; the row's two swipe actions ride on its node (not drawn).
public final class CardComponents {
    private CardComponents() {
    }

    public static void songRow(Track track, ClickAction onClick, ClickAction onLongClick, boolean current, Object leading,
                               ClickAction onSwipeRight, ClickAction onSwipeLeft, Object trailing, Composer composer, int changed,
                               int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        Modifier2 row = Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F).then(new Modifier2.Layout("swipe", onSwipeRight, onSwipeLeft));
        c.startLayoutNode(Modifier2.clickable(row, true, null, onClick));
        Text.text(track.title, TextStyles.TITLE_SMALL, null, current ? Color2.accent : Color2.PRIMARY_TEXT, null, 1, c, 0, 0);
        Text.text(track.getArtistNames(), TextStyles.caption, null, Color2.SECONDARY_TEXT, null, 1, c, 0, 0);
        if (trailing != null) {
            ((ComposableFunction3) trailing).invoke(null, c, 0);
        }
        c.end(true);
    }
}
