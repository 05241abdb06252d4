package app.core;

/** An artist among a search's results, as HomeScreenKt sorts them (MediaId is one). */
public interface ArtistItem extends TitledItem {
}
