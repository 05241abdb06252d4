package app.core;

/** A search to run: the text asked for (DispatchThunk kind 18 opens the search page on it). */
public final class SearchRequest {
    public final String query;

    public SearchRequest(String query) {
        this.query = query;
    }
}
