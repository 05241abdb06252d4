package app.core;

import java.util.List;

/**
 * A source's answer to a search, in the app's model: the found items (Track, SongCollection,
 * MediaId... as ThumbnailMapper.mapItem gives them), the filters it offers and the token of the
 * next page, or null (EntityMapper's search mapping builds it in this order).
 */
public final class SearchResult {
    public final List items;
    public final List filters;
    public final String continuation;

    public SearchResult(List items, List filters, String continuation) {
        this.items = items;
        this.filters = filters;
        this.continuation = continuation;
    }
}
