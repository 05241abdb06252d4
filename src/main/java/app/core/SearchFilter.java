package app.core;

/**
 * One filter chip of a search answer (Songs, Albums...): its label, which the selection is kept
 * by, and the token the source sends with the query to apply it. EntityMapper builds it from the
 * API's filter (label, params); the search page reads id and param.
 */
public final class SearchFilter {
    public final String id;
    public final String param;

    public SearchFilter(String id, String param) {
        this.id = id;
        this.param = param;
    }
}
