package app.core;

/** A podcast among a search's results, as HomeScreenKt sorts them (ExternalRef is one). */
public interface PodcastItem extends TitledItem {
}
