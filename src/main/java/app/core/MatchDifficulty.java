package app.core;

/** How CompositeComparator's kinds 0 and 1 weigh a SearchCandidate. */
public final class MatchDifficulty {
    private MatchDifficulty() {
    }

    /** A tier's rank: the tier itself, so a higher tier ranks higher. */
    public static int rank(int tier) {
        return tier;
    }

    /** Whether the candidate is the track itself (the same id). */
    public static boolean isMatch(Track track, SearchCandidate candidate) {
        return track.trackId.equals(candidate.track.trackId);
    }
}
