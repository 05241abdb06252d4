/*
 * Holds one finished listening summary: the constructor copies its twenty-eight arguments into
 * final fields in declaration order, with no checks and nothing derived, so a summary cannot be
 * reassigned after it is built, though the lists it refers to can still change.
 */
package app.core;

import java.time.LocalDate;
import java.util.List;

/**
 * The listening summary the Profile page shows, summed up from the play history (the summary
 * StatsCollector's kind 7 builds): counts, the top artists and songs, the
 * shares, the daily, hourly and weekday buckets, streaks, the song cards and the two personality
 * labels. Fields in the order that constructor call passes them; names as the page's cards read them.
 */
public final class WrappedData {
    public final int playCount;
    public final int distinctSongs;
    public final int artistCount;
    /**
     * A long, unlike the int counts above; averageTrackMs further down is in milliseconds, a
     * different unit.
     */
    public final long totalMinutes;
    public final List<QueueItem> topArtists;
    public final List<TopSong> topTracks;
    /**
     * Shares are floats whose scale is whatever the builder chose; nothing here ties a share to
     * its matching count, such as repeatShare to repeatCount.
     */
    public final float repeatShare;
    public final int repeatCount;
    public final float loyaltyShare;
    public final float afterDarkShare;
    public final int afterDarkPlays;
    public final float discoveryShare;
    public final int newThisMonth;
    /**
     * Bucket lists hold boxed Integers and are stored at whatever length the builder produced;
     * nothing here fixes the number of days, hours or weekdays.
     */
    public final List<Integer> dailyPlays;
    public final List<Integer> dailyMinutes;
    public final List<Integer> hourlyPlays;
    public final List<Integer> weekdayPlays;
    public final int streakDays;
    public final int bestStreak;
    public final int daysActive;
    /**
     * Stored unchecked, so it can be null here.
     */
    public final LocalDate firstListenDate;
    public final List<NamedPercent> genres;
    public final float collaborationShare;
    public final float explicitShare;
    public final long averageTrackMs;
    public final List<WrappedCard> songStories;
    public final String summaryFirst;
    public final String summarySecond;

    /**
     * Argument order matters because many neighbours share a type: swapping two floats, say
     * afterDarkShare and discoveryShare, still compiles but puts each value on the other's card.
     */
    public WrappedData(int playCount, int distinctSongs, int artistCount, long totalMinutes, List<QueueItem> topArtists,
                       List<TopSong> topTracks, float repeatShare, int repeatCount, float loyaltyShare, float afterDarkShare,
                       int afterDarkPlays, float discoveryShare, int newThisMonth, List<Integer> dailyPlays,
                       List<Integer> dailyMinutes, List<Integer> hourlyPlays, List<Integer> weekdayPlays, int streakDays,
                       int bestStreak, int daysActive, LocalDate firstListenDate, List<NamedPercent> genres,
                       float collaborationShare, float explicitShare, long averageTrackMs, List<WrappedCard> songStories,
                       String summaryFirst, String summarySecond) {
        this.playCount = playCount;
        this.distinctSongs = distinctSongs;
        this.artistCount = artistCount;
        this.totalMinutes = totalMinutes;
        // Kept by reference, not copied, so later changes to a passed list show through this
        // summary.
        this.topArtists = topArtists;
        this.topTracks = topTracks;
        this.repeatShare = repeatShare;
        this.repeatCount = repeatCount;
        this.loyaltyShare = loyaltyShare;
        this.afterDarkShare = afterDarkShare;
        this.afterDarkPlays = afterDarkPlays;
        this.discoveryShare = discoveryShare;
        this.newThisMonth = newThisMonth;
        this.dailyPlays = dailyPlays;
        this.dailyMinutes = dailyMinutes;
        this.hourlyPlays = hourlyPlays;
        this.weekdayPlays = weekdayPlays;
        this.streakDays = streakDays;
        this.bestStreak = bestStreak;
        this.daysActive = daysActive;
        this.firstListenDate = firstListenDate;
        this.genres = genres;
        this.collaborationShare = collaborationShare;
        this.explicitShare = explicitShare;
        this.averageTrackMs = averageTrackMs;
        this.songStories = songStories;
        this.summaryFirst = summaryFirst;
        this.summarySecond = summarySecond;
    }
}
