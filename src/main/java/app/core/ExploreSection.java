package app.core;

/** One shelf of the explore page (a MediaItem) under the name HomeScreenKt reads its items by. */
public final class ExploreSection extends MediaItem {
    public ExploreSection(MediaItem shelf) {
        super(shelf.title, shelf.items, shelf.strapline, shelf.style, shelf.wide, shelf.more);
    }
}
