package app.core;

// Stand-in for two of the app's list pieces under the name the player files call: Modifier.clickable(onClick)
// and the song row (the track's title, then its artists, pressed through onClick; a playing row is marked).
public final class Clickables {
    private Clickables() {
    }

    public static Modifier2 clickable(int changed, Composer composer, Callback onClick, Modifier2 base) {
        return Modifier2.clickable(base, true, null, onClick);
    }

    public static void TrackRow(Track track, Callback onClick, Callback onLongClick, boolean current, Object leading, Object trailing,
                                Modifier2 modifier, Object colors, Composer composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        Modifier2 base = Padding.fillMaxWidth(Modifier2.orEmpty(modifier), 1.0F)
                .then(new Modifier2.Layout("trackRow", colors, current));
        c.startLayoutNode(Modifier2.clickable(base, true, null, onClick));
        Text.text(track.title, TextStyles.TITLE_SMALL, null, current ? Palette.ACCENT : Palette.primary, null, 1, c, 0, 0);
        String artists = track.getArtistNames();
        if (!artists.isEmpty()) {
            c.startReplaceGroup(1);
            Text.text(artists, TextStyles.caption, null, Palette.muted, null, 1, c, 0, 0);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(2);
            c.endGroup(false);
        }
        c.end(true);
    }

    /** Modifier.clickable(enabled, onClickLabel, role, onClick); mask bit 1 defaults enabled (true), bit 2 the label. */
    public static Modifier2 clickable(Modifier2 base, boolean enabled, String label, Object role, Callback onClick, int mask) {
        return Modifier2.clickable(base, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : label, onClick);
    }

    /** Modifier.clickable with the press handed to a one-argument function (Header's artwork choice). */
    public static Modifier2 clickable(Modifier2 base, kotlin.jvm.functions.Function1 onClick) {
        return Modifier2.clickable(base, true, null, () -> onClick.invoke(null));
    }
}
