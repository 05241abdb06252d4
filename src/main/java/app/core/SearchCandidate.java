package app.core;

/**
 * A search result offered for a track, with the tier of the search that found it (CompositeComparator's kinds 0
 * and 1 order them: candidates for the track itself first, then the higher tier).
 */
public final class SearchCandidate {
    public final Track track;
    public final int tier;

    public SearchCandidate(Track track, int tier) {
        this.track = track;
        this.tier = tier;
    }
}
