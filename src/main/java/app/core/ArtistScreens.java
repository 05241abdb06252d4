package app.core;

import java.util.ArrayList;
import java.util.List;

/** A release page's hero (UiBlock kind 3): its title, and its artists, which open the first artist when tapped. */
public final class ArtistScreens {
    private ArtistScreens() {
    }

    public static void artistHeader(AlbumData info, Callback onArtist, Object composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        Text.text(info.album.title, TextStyles.HEADLINE_MEDIUM, null, 0L, null, 0, impl, 0, 0);
        List<String> names = new ArrayList<>();
        for (Artist artist : info.album.artists) {
            names.add(artist.name);
        }
        if (!names.isEmpty()) {
            Modifier2 modifier = onArtist == null ? null : Clickables.clickable(ModifierCompanion.INSTANCE, true, null, null, onArtist, 0);
            Text.text(String.join(", ", names), TextStyles.TITLE_SMALL, modifier, 0L, null, 1, impl, 0, 0);
        }
    }
}
