package app.core;

/** A playlist among a search's results, as HomeScreenKt sorts them (ResourceRef is one). */
public interface PlaylistItem extends TitledItem {
}
