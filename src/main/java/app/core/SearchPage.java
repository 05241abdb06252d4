/*
 * Value for one page of search results: items, filters, an optional continuation token and a
 * no-results flag, together with a SearchResult section and local songs. Each constructor fills
 * every field. The first builds the section from the parts and uses no local songs; the second
 * takes the parts from a given section.
 */
package app.core;

import java.util.List;

public final class SearchPage {
    public final List items;
    public final List filters;
    public final ContinuationToken continuation;
    public final boolean noResults;
    /** The page as HomeScreenKt's search results read it: the source's answer, and the library's songs that match (none here). */
    public final SearchResult section;
    public final List localSongs;

    public SearchPage(List items, List filters, ContinuationToken continuation, boolean noResults) {
        this.items = items;
        this.filters = filters;
        this.continuation = continuation;
        this.noResults = noResults;
        // A null token gives the section a null continuation; otherwise the section gets the
        // token's value.
        this.section = new SearchResult(items, filters, continuation != null ? continuation.value : null);
        this.localSongs = java.util.Collections.emptyList();
    }

    /** HomeScreenKt's search page: the source's answer (its items, filters and next page) with the library's matching songs. */
    public SearchPage(SearchResult section, List localSongs) {
        this.items = section.items;
        this.filters = section.filters;
        // Re-wraps the section's continuation, and a null continuation stays null.
        this.continuation = section.continuation != null ? new ContinuationToken(section.continuation) : null;
        // Derived rather than passed in, so an empty item list always means noResults is true.
        this.noResults = section.items.isEmpty();
        this.section = section;
        this.localSongs = localSongs;
    }

    /**
     * Compares every field except section.
     */
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SearchPage)) return false;
        object = (SearchPage)object;
        if (!this.items.equals(((SearchPage)object).items)) return false;
        if (!this.filters.equals(((SearchPage)object).filters)) return false;
        if (!LayoutHelper.equalsNullSafe(this.continuation, ((SearchPage)object).continuation)) return false;
        if (this.noResults != ((SearchPage)object).noResults) return false;
        if (!this.localSongs.equals(((SearchPage)object).localSongs)) return false;
        return true;
    }

    public final int hashCode() {
        // Covers items, filters, continuation and noResults but not localSongs; pages that are
        // equal still hash alike, because only fields that equals compares are used.
        int hash = this.items.hashCode() * 31;
        int combined = Hashing.combine(this.filters, hash, 31);
        int result = (combined + (this.continuation == null ? 0 : this.continuation.hashCode())) * 31;
        return Boolean.hashCode(this.noResults) + result;
    }

    public final String toString() {
        return "SearchPage(items=" + this.items + ", filters=" + this.filters + ", continuation=" + this.continuation + ", noResults=" + this.noResults + ")";
    }
}
