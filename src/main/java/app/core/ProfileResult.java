package app.core;

/**
 * What the listening history says about one track: how often it was played, its rank among the
 * played tracks (null when never played), the day of its first play (null when never played) and
 * a note (null when blank).
 */
public final class ProfileResult {
    public final int playCount;
    public final Integer rank;
    public final String firstPlayed;
    public final String note;

    public ProfileResult(int playCount, Integer rank, String firstPlayed, String note) {
        this.playCount = playCount;
        this.rank = rank;
        this.firstPlayed = firstPlayed;
        this.note = note;
    }
}
