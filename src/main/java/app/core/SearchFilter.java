package app.core;

import android.os.Bundle;

/**
 * One filter chip of a search answer (Songs, Albums...): its label, which the selection is kept
 * by, and the token the source sends with the query to apply it. EntityMapper builds it from the
 * API's filter (label, params); the search page reads id and param.
 */
public final class SearchFilter {
    public final String id;
    public final String param;

    /** The songs filter as ArtworkCoroutine kind 2 asks it; no file gives its token, so the search goes unnarrowed. */
    public static final SearchFilter SONGS = new SearchFilter("Songs", null);

    public SearchFilter(String id, String param) {
        this.id = id;
        this.param = param;
    }

    /** The chip as a controller is sent it, as the library params of its search: label "0", token "1". */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("0", id);
        bundle.putString("1", param);
        return bundle;
    }
}
