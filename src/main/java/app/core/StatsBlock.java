package app.core;


/**
 * A release page's facts line as a list item (ActionFunction kind 1, kind 0): its kind of release, its year and how
 * many songs it holds, joined by middle dots; nothing it lacks is shown.
 */
public final class StatsBlock implements ComposableFunction3 {
    public final AlbumData release;
    public final byte kind;

    public StatsBlock(AlbumData release, byte kind) {
        this.release = release;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        SongCollection album = this.release.album;
        java.util.ArrayList parts = new java.util.ArrayList();
        if (album != null && album.subtitle != null) {
            parts.add(album.subtitle);
        }
        if (album != null && album.year != null) {
            parts.add(String.valueOf(album.year));
        }
        int songs = this.release.tracks.size();
        if (songs > 0) {
            parts.add(ComposeHelpers.pluralize(songs, "song"));
        }
        TextLabel.show(ArrayUtils.joinToString(parts, "  \u00b7  ", null, null, null, 62), TextStyles.CAPTION, BaseState.padding(ModifierCompanion.INSTANCE, 20.0F, 12.0F, 20.0F, 0.0F, 8), Color2.MUTED, null, 1, (Composer) composer, 0, 0);
        return k87.a;
    }
}
