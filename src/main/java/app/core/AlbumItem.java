package app.core;

/**
 * An album among a search's results, as HomeScreenKt sorts them (SongCollection is one): albumType is the kind
 * label to show for it ("Single", "EP"), null when the source gives none, which shows as "Album".
 */
public abstract class AlbumItem implements TitledItem {
    public final String albumType;

    protected AlbumItem(String albumType) {
        this.albumType = albumType;
    }
}
